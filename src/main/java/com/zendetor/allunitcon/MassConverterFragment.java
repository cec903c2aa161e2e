/*
 * Converts a typed number from one entry of the R.array.array_4 list to another by multiplying it
 * by one value from a fixed table of twenty float rows. onCreateView inflates the layout and finds
 * the input field, the result view and two spinners. It gives both spinners the same adapter and
 * wires a convert button and a clear button. On convert, the from spinner's position picks a
 * factorsFromN row and the to spinner's position picks the entry in it; the product is shown after
 * "= ". The view fields are set only in onCreateView, so both listeners rely on it having run
 * first.
 */
package com.zendetor.allunitcon;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Extends the platform android.app.Fragment, which supplies getActivity() and getResources() used
 * below; beyond the static tables, the instance holds only the four view references.
 */
public class MassConverterFragment extends Fragment{

    /**
     * Both spinners are set in onCreateView and read in the convert listener when the button is
     * pressed; each new view inflation reassigns them.
     */
    private Spinner fromSpinner, toSpinner;
    /**
     * Holds the last result; it changes only on a successful convert or on clear, so an
     * empty-input toast leaves the old result visible.
     */
    private TextView resultTextView;
    /**
     * Read twice per convert press, once in the validating try block and once in the chosen case;
     * the clear listener also empties it.
     */
    private EditText inputEditText;

    // factorsFromN[k]: multiplier converting a value in unit N of R.array.array_4 into unit k
    public static final float[] factorsFrom0 = {
            1f,
            1.000000f,
            0.001000f,
            0.000001f,
            0.202884f,
            0.067628f,
            0.033814f,
            0.004227f,
            0.002113f,
            0.001057f,
            0.000264f,
            0.061024f,
            0.000035f,
            0.000001f,
            0.168936f,
            0.056312f,
            0.035195f,
            0.001760f,
            0.000880f,
            0.000220f,

    };


    /**
     * Holds the same twenty values as factorsFrom0, entry for entry, so from positions 0 and 1
     * give identical results; its entries 0 and 1 are both 1, so converting between these two
     * positions returns the number unchanged.
     */
    public static final float[] factorsFrom1= {
            1f,
            1.000000f,
            0.001000f,
            0.000001f,
            0.202884f,
            0.067628f,
            0.033814f,
            0.004227f,
            0.002113f,
            0.001057f,
            0.000264f,
            0.061024f,
            0.000035f,
            0.000001f,
            0.168936f,
            0.056312f,
            0.035195f,
            0.001760f,
            0.000880f,
            0.000220f,

    };


    /**
     * Row for from position 2; entry 3 is 0.001 and factorsFrom3[2] is 1000, so the two rows
     * convert back and forth as reciprocals, and entry 2 is 1 as on every row's own position.
     */
    public static final float[] factorsFrom2= {
            1000f,
            1000.000000f,
            1f,
            0.001f,
            202.884100f,
            67.628040f,
            33.814020f,
            4.226753f,
            2.113376f,
            1.056688f,
            0.264172f,
            61.023740f,
            0.035315f,
            0.001308f,
            168.936400f,
            56.312130f,
            35.195080f,
            1.759754f,
            0.879877f,
            0.219969f,

    };


    /**
     * Row for from position 3; large entries here make large outputs print in E notation, e.g. 100
     * from position 3 to 0 is 100 * 1000000 and shows "= 1.0E8".
     */
    public static final float[] factorsFrom3= {
            1000000f,
            1000000.000000f,
            1000.000000f,
            1f,
            202884.100000f,
            67628.040000f,
            33814.020000f,
            4226.753000f,
            2113.376000f,
            1056.688000f,
            264.172100f,
            61023.740000f,
            35.314670f,
            1.307951f,
            168936.400000f,
            56312.130000f,
            35195.080000f,
            1759.754000f,
            879.877000f,
            219.969200f,

    };


    /**
     * Row for from position 4; entry 5 is 0.333333 while factorsFrom5[4] is 3, so converting 1 to
     * position 5 and back yields 0.999999 rather than 1, as the six-decimal entries are not exact
     * reciprocals.
     */
    public static final float[] factorsFrom4= {
            4.928922f,
            4.928922f,
            0.004929f,
            0.000005f,
            1.000000f,
            0.333333f,
            0.166667f,
            0.020833f,
            0.010417f,
            0.005208f,
            0.001302f,
            0.300781f,
            0.000174f,
            0.000006f,
            0.832674f,
            0.277558f,
            0.173474f,
            0.008674f,
            0.004337f,
            0.001084f,

    };


    /**
     * Row for from position 5; entries 4, 6 and 7 are 3, 0.5 and 0.0625, so 4 from position 5 to 7
     * gives 4 * 0.0625 and shows "= 0.25".
     */
    public static final float[] factorsFrom5= {
            14.786770f,
            14.786770f,
            0.014787f,
            0.000015f,
            3.000000f,
            1.000000f,
            0.500000f,
            0.062500f,
            0.031250f,
            0.015625f,
            0.003906f,
            0.902344f,
            0.000522f,
            0.000019f,
            2.498023f,
            0.832674f,
            0.520421f,
            0.026021f,
            0.013011f,
            0.003253f,

    };


    /**
     * Row for from position 6; entries 4 to 9 are 6, 2, 1, 0.125, 0.0625 and 0.03125, so 10 from
     * position 6 to 4 shows "= 60.0".
     */
    public static final float[] factorsFrom6= {
            29.573530f,
            29.573530f,
            0.029574f,
            0.000030f,
            6.000000f,
            2.000000f,
            1.000000f,
            0.125000f,
            0.062500f,
            0.031250f,
            0.007813f,
            1.804688f,
            0.001044f,
            0.000039f,
            4.996045f,
            1.665348f,
            1.040843f,
            0.052042f,
            0.026021f,
            0.006505f,

    };


    /**
     * Row for from position 7; entry 11 is 14.4375 and factorsFrom8[11] is 28.875, twice as much,
     * matching factorsFrom7[8] = 0.5; 2 from position 7 to 11 shows "= 28.875".
     */
    public static final float[] factorsFrom7= {
            236.582800f,
            236.582800f,
            0.236588f,
            0.000237f,
            48.000000f,
            16.000000f,
            8.000000f,
            1.000000f,
            0.500000f,
            0.250000f,
            0.062500f,
            14.437500f,
            0.008355f,
            0.000309f,
            39.968360f,
            13.322790f,
            8.326742f,
            0.416337f,
            0.208169f,
            0.052042f,

    };


    /**
     * Row for from position 8; entries 7 to 10 are 2, 1, 0.5 and 0.125, and most entries are half
     * of the matching factorsFrom9 entry.
     */
    public static final float[] factorsFrom8= {
            473.176500f,
            473.176500f,
            0.473176f,
            0.000473f,
            95.999990f,
            32.000000f,
            16.000000f,
            2.000000f,
            1.000000f,
            0.500000f,
            0.125000f,
            28.875000f,
            0.016710f,
            0.000619f,
            79.936720f,
            26.645570f,
            16.653480f,
            0.832674f,
            0.416337f,
            0.104084f,

    };


    /**
     * Row for from position 9; entries 4 and 5 are 192 and 64, so 0.5 from position 9 to 5 gives
     * 0.5 * 64 and shows "= 32.0".
     */
    public static final float[] factorsFrom9= {
            946.352900f,
            946.352900f,
            0.946353f,
            0.000946f,
            192.000000f,
            64.000000f,
            32.000000f,
            4.000000f,
            2.000000f,
            1.000000f,
            0.250000f,
            57.750000f,
            0.033420f,
            0.001238f,
            159.873400f,
            53.291150f,
            33.306970f,
            1.665348f,
            0.832674f,
            0.208169f,

    };


    /**
     * Row for from position 10; entry 11 is exactly 231 and entries 5 to 9 are 256, 128, 16, 8 and
     * 4, so 2 from position 10 to 11 shows "= 462.0".
     */
    public static final float[] factorsFrom10= {
            3785.412000f,
            3785.412000f,
            3.785412f,
            0.003785f,
            767.999900f,
            256.000000f,
            128.000000f,
            16.000000f,
            8.000000f,
            4.000000f,
            1.000000f,
            231.000000f,
            0.133681f,
            0.004951f,
            639.493800f,
            213.164600f,
            133.227900f,
            6.661393f,
            3.330697f,
            0.832674f,

    };


    /**
     * Row for from position 11; its entries pair with column 11 of the other rows as reciprocals
     * to six decimals, e.g. entry 10 is 0.004329 against factorsFrom10[11] = 231.
     */
    public static final float[] factorsFrom11= {
            16.387060f,
            16.387060f,
            0.016387f,
            0.000016f,
            3.324675f,
            1.108225f,
            0.554113f,
            0.069264f,
            0.034632f,
            0.017316f,
            0.004329f,
            1.000000f,
            0.000579f,
            0.000021f,
            2.768371f,
            0.922790f,
            0.576744f,
            0.028837f,
            0.014419f,
            0.003605f,

    };


    /**
     * Row for from position 12; entry 11 is 1728 and entry 13 is 0.037037, paired with
     * factorsFrom13[12] = 27, so 1 from position 12 to 11 shows "= 1728.0".
     */
    public static final float[] factorsFrom12= {
            28316.850000f,
            28316.850000f,
            28.316850f,
            0.028317f,
            5745.038000f,
            1915.013000f,
            957.506500f,
            119.688300f,
            59.844160f,
            29.922080f,
            7.480519f,
            1728.000000f,
            1.000000f,
            0.037037f,
            4783.746000f,
            1594.582000f,
            996.613700f,
            49.830680f,
            24.915340f,
            6.228835f,

    };


    /**
     * Row for from position 13; entry 11 is 46656, so 1000 from position 13 to 11 gives 46656000,
     * which is at least 10^7 and shows "= 4.6656E7".
     */
    public static final float[] factorsFrom13= {
            764554.900000f,
            764554.900000f,
            764.554900f,
            0.764555f,
            155116.000000f,
            51705.350000f,
            25852.680000f,
            3231.584000f,
            1615.792000f,
            807.896100f,
            201.974000f,
            46656.000000f,
            27.000000f,
            1.000000f,
            129161.100000f,
            43053.710000f,
            26908.570000f,
            1345.428000f,
            672.714200f,
            168.178600f,

    };


    /**
     * Row for from position 14; entry 15 is 0.333333 and pairs with factorsFrom15[14] = 3, so
     * round trips between these positions drift the same way as between positions 4 and 5.
     */
    public static final float[] factorsFrom14= {
            5.919388f,
            5.919388f,
            0.005919f,
            0.000006f,
            1.200950f,
            0.400317f,
            0.200158f,
            0.025020f,
            0.012510f,
            0.006255f,
            0.001564f,
            0.361223f,
            0.000209f,
            0.000008f,
            1.000000f,
            0.333333f,
            0.208333f,
            0.010417f,
            0.005208f,
            0.001302f,

    };


    /**
     * Row for from position 15; entries 14 to 16 are 3, 1 and 0.625, so 8 from position 15 to 16
     * gives 8 * 0.625 and shows "= 5.0".
     */
    public static final float[] factorsFrom15= {
            17.758160f,
            17.758160f,
            0.017758f,
            0.000018f,
            3.602849f,
            1.200950f,
            0.600475f,
            0.075059f,
            0.037530f,
            0.018765f,
            0.004691f,
            1.083670f,
            0.000627f,
            0.000023f,
            3.000000f,
            1.000000f,
            0.625000f,
            0.031250f,
            0.015625f,
            0.003906f,

    };


    /**
     * Row for from position 16; entries 14 to 19 are 4.8, 1.6, 1, 0.05, 0.025 and 0.00625, and
     * entry 17 pairs with factorsFrom17[16] = 20.
     */
    public static final float[] factorsFrom16= {
            28.413060f,
            28.413060f,
            0.028413f,
            0.000028f,
            5.764559f,
            1.921520f,
            0.960760f,
            0.120095f,
            0.060047f,
            0.030024f,
            0.007506f,
            1.733871f,
            0.001003f,
            0.000037f,
            4.800000f,
            1.600000f,
            1.000000f,
            0.050000f,
            0.025000f,
            0.006250f,

    };


    /**
     * Row for from position 17; entries 14 to 19 are 96, 32, 20, 1, 0.5 and 0.125, so 3 from
     * position 17 to 18 shows "= 1.5".
     */
    public static final float[] factorsFrom17= {
            568.261300f,
            568.261300f,
            0.568261f,
            0.000568f,
            115.291200f,
            38.430400f,
            19.215200f,
            2.401900f,
            1.200950f,
            0.600475f,
            0.150119f,
            34.677430f,
            0.020068f,
            0.000743f,
            96.000000f,
            32.000000f,
            20.000000f,
            1.000000f,
            0.500000f,
            0.125000f,

    };


    /**
     * Row for from position 18; entries 17 to 19 are 2, 1 and 0.25, so 6 from position 18 to 19
     * shows "= 1.5".
     */
    public static final float[] factorsFrom18= {
            1136.523000f,
            1136.523000f,
            1.136523f,
            0.001137f,
            230.582400f,
            76.860790f,
            38.430400f,
            4.803800f,
            2.401900f,
            1.200950f,
            0.300237f,
            69.354860f,
            0.040136f,
            0.001487f,
            192.000000f,
            64.000000f,
            40.000000f,
            2.000000f,
            1.000000f,
            0.250000f,

    };


    /**
     * Last row, for from position 19; entries 14 to 18 are 768, 256, 160, 8 and 4, and a from
     * position above 19 has no row and no case below.
     */
    public static final float[] factorsFrom19= {
            4546.090000f,
            4546.090000f,
            4.546090f,
            0.004546f,
            922.329500f,
            307.443200f,
            153.721600f,
            19.215200f,
            9.607599f,
            4.803800f,
            1.200950f,
            277.419400f,
            0.160544f,
            0.005946f,
            768.000000f,
            256.000000f,
            160.000000f,
            8.000000f,
            4.000000f,
            1.000000f,

    };


    /**
     * Called by the framework to build the fragment's view; it runs before either click listener
     * can fire and is the only place the four view fields are assigned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment machinery adds the returned view to container
        // itself; container is still passed so the layout's root parameters are resolved against
        // it.
        View rootView = inflater.inflate(R.layout.detail_fragment, container, false);

        //set fragment title on toolbar
        getActivity().setTitle(getResources().getString(R.string.list_4));

        // Lookups go through rootView rather than getView(), since getView() returns null until
        // this method has returned.
        inputEditText = (EditText) rootView.findViewById(R.id.mass_editText);
        //output textView
        resultTextView = (TextView) rootView.findViewById(R.id.mass_ans_textView);

        //Spinner 1
        fromSpinner = (Spinner) rootView.findViewById(R.id.mass_Spinner);
        //Spinner 2
        toSpinner = (Spinner) rootView.findViewById(R.id.to_mass_Spinner);

        // Create an ArrayAdapter using the string array and a default spinner layout
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(),
                R.array.array_4, android.R.layout.simple_spinner_item);
        // Specify the layout to use when the list of choices appears
        adapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
        // Apply the adapter to the spinner
        fromSpinner.setAdapter(adapter);

        // Sharing one adapter makes position k name the same list entry in both spinners, which
        // the tables depend on: the from position picks a row, the to position an entry within it.
        toSpinner.setAdapter(adapter);


        // If the layout lacks either id, findViewById returns null and the setOnClickListener call
        // on it throws.
        Button convertButton = (Button) rootView.findViewById(R.id.Calc_button);
        Button clearButton = (Button) rootView.findViewById(R.id.Clear_button);


        // Validates the text, then multiplies it by factorsFromN[toUnit] for the selected from
        // position and writes the result; nothing is computed until this button is pressed.
        convertButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Positions are read at press time, so changing a spinner alone does not update
                // the result; toUnit indexes a twenty-entry row, so it must lie between 0 and 19.
                int fromUnit = fromSpinner.getSelectedItemPosition();
                int toUnit = toSpinner.getSelectedItemPosition();


                // A lone "." or "-" passes the empty checks below but is no number: it gets their
                // toast here, before Float.parseFloat would throw.
                try {
                    // The parsed value here is discarded; each case parses the text again.
                    // Float.parseFloat trims surrounding whitespace and accepts forms such as
                    // "1e3" or "NaN", so those pass and reach the multiplication, where "NaN"
                    // shows "= NaN".
                    if (inputEditText.getText().length() != 0)
                        Float.parseFloat(inputEditText.getText().toString());
                } catch (NumberFormatException e) {
                    // return rather than break, so the handler stops before the switch reaches its
                    // own parse of the same invalid text.
                    Toast.makeText(getActivity(), "Enter value", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Declared without a value; each case assigns it right after its empty check and
                // reads it only on that path.
                float value;
                // fromUnit selects one of twenty cases, 0 to 19; any other position, such as -1
                // when a spinner has no selection, matches no case and the press does nothing.
                switch (fromUnit) {

                    case 0:
                        // The break inside this if leaves the whole switch, not just the if, so
                        // empty input gets a toast and the previous result stays on screen.
                        if(inputEditText.getText().length() == 0) {
                            Toast.makeText(getActivity(), "Enter value", Toast.LENGTH_SHORT).show();
                            break;
                        }
                        // Parses the same text the try block already accepted, so it cannot throw
                        // here.
                        value = Float.parseFloat(inputEditText.getText().toString());
                        // The float product is turned into text by Float.toString: 2 from position
                        // 7 to 4 is 2 * 48 and shows "= 96.0", while 1 from position 0 to 3 shows
                        // "= 1.0E-6", since magnitudes below 0.001 or from 10^7 up print in E
                        // notation.
                        resultTextView.setText("= "+(value * factorsFrom0[toUnit]));
                        break;

                    // Each case from here down repeats case 0's steps with its own factorsFromN
                    // row, so a change to the empty check, the parsing or the display format has
                    // to be made in all twenty cases.
                    case 1:
                        if(inputEditText.getText().length() == 0) {
                            Toast.makeText(getActivity(), "Enter value", Toast.LENGTH_SHORT).show();
                            break;
                        }
                        value = Float.parseFloat(inputEditText.getText().toString());
                        resultTextView.setText("= "+(value * factorsFrom1[toUnit]));
                        break;

                    case 2:
                        if(inputEditText.getText().length() == 0) {
                            Toast.makeText(getActivity(), "Enter value", Toast.LENGTH_SHORT).show();
                            break;
                        }
                        value = Float.parseFloat(inputEditText.getText().toString());
                        resultTextView.setText("= "+(value * factorsFrom2[toUnit]));
                        break;

                    case 3:
                        if(inputEditText.getText().length() == 0) {
                            Toast.makeText(getActivity(), "Enter value", Toast.LENGTH_SHORT).show();
                            break;
                        }
                        value = Float.parseFloat(inputEditText.getText().toString());
                        resultTextView.setText("= "+(value * factorsFrom3[toUnit]));
                        break;

                    case 4:
                        if(inputEditText.getText().length() == 0) {
                            Toast.makeText(getActivity(), "Enter value", Toast.LENGTH_SHORT).show();
                            break;
                        }
                        value = Float.parseFloat(inputEditText.getText().toString());
                        resultTextView.setText("= "+(value * factorsFrom4[toUnit]));
                        break;

                    case 5:
                        if(inputEditText.getText().length() == 0) {
                            Toast.makeText(getActivity(), "Enter value", Toast.LENGTH_SHORT).show();
                            break;
                        }
                        value = Float.parseFloat(inputEditText.getText().toString());
                        resultTextView.setText("= "+(value * factorsFrom5[toUnit]));
                        break;

                    case 6:
                        if(inputEditText.getText().length() == 0) {
                            Toast.makeText(getActivity(), "Enter value", Toast.LENGTH_SHORT).show();
                            break;
                        }
                        value = Float.parseFloat(inputEditText.getText().toString());
                        resultTextView.setText("= "+(value * factorsFrom6[toUnit]));
                        break;

                    case 7:
                        if(inputEditText.getText().length() == 0) {
                            Toast.makeText(getActivity(), "Enter value", Toast.LENGTH_SHORT).show();
                            break;
                        }
                        value = Float.parseFloat(inputEditText.getText().toString());
                        resultTextView.setText("= "+(value * factorsFrom7[toUnit]));
                        break;

                    case 8:
                        if(inputEditText.getText().length() == 0) {
                            Toast.makeText(getActivity(), "Enter value", Toast.LENGTH_SHORT).show();
                            break;
                        }
                        value = Float.parseFloat(inputEditText.getText().toString());
                        resultTextView.setText("= "+(value * factorsFrom8[toUnit]));
                        break;

                    case 9:
                        if(inputEditText.getText().length() == 0) {
                            Toast.makeText(getActivity(), "Enter value", Toast.LENGTH_SHORT).show();
                            break;
                        }
                        value = Float.parseFloat(inputEditText.getText().toString());
                        resultTextView.setText("= "+(value * factorsFrom9[toUnit]));
                        break;

                    case 10:
                        if(inputEditText.getText().length() == 0) {
                            Toast.makeText(getActivity(), "Enter value", Toast.LENGTH_SHORT).show();
                            break;
                        }
                        value = Float.parseFloat(inputEditText.getText().toString());
                        resultTextView.setText("= "+(value * factorsFrom10[toUnit]));
                        break;

                    case 11:
                        if(inputEditText.getText().length() == 0) {
                            Toast.makeText(getActivity(), "Enter value", Toast.LENGTH_SHORT).show();
                            break;
                        }
                        value = Float.parseFloat(inputEditText.getText().toString());
                        resultTextView.setText("= "+(value * factorsFrom11[toUnit]));
                        break;

                    case 12:
                        if(inputEditText.getText().length() == 0) {
                            Toast.makeText(getActivity(), "Enter value", Toast.LENGTH_SHORT).show();
                            break;
                        }
                        value = Float.parseFloat(inputEditText.getText().toString());
                        resultTextView.setText("= "+(value * factorsFrom12[toUnit]));
                        break;

                    case 13:
                        if(inputEditText.getText().length() == 0) {
                            Toast.makeText(getActivity(), "Enter value", Toast.LENGTH_SHORT).show();
                            break;
                        }
                        value = Float.parseFloat(inputEditText.getText().toString());
                        resultTextView.setText("= "+(value * factorsFrom13[toUnit]));
                        break;

                    case 14:
                        if(inputEditText.getText().length() == 0) {
                            Toast.makeText(getActivity(), "Enter value", Toast.LENGTH_SHORT).show();
                            break;
                        }
                        value = Float.parseFloat(inputEditText.getText().toString());
                        resultTextView.setText("= "+(value * factorsFrom14[toUnit]));
                        break;

                    case 15:
                        if(inputEditText.getText().length() == 0) {
                            Toast.makeText(getActivity(), "Enter value", Toast.LENGTH_SHORT).show();
                            break;
                        }
                        value = Float.parseFloat(inputEditText.getText().toString());
                        resultTextView.setText("= "+(value * factorsFrom15[toUnit]));
                        break;

                    case 16:
                        if(inputEditText.getText().length() == 0) {
                            Toast.makeText(getActivity(), "Enter value", Toast.LENGTH_SHORT).show();
                            break;
                        }
                        value = Float.parseFloat(inputEditText.getText().toString());
                        resultTextView.setText("= "+(value * factorsFrom16[toUnit]));
                        break;

                    case 17:
                        if(inputEditText.getText().length() == 0) {
                            Toast.makeText(getActivity(), "Enter value", Toast.LENGTH_SHORT).show();
                            break;
                        }
                        value = Float.parseFloat(inputEditText.getText().toString());
                        resultTextView.setText("= "+(value * factorsFrom17[toUnit]));
                        break;

                    case 18:
                        if(inputEditText.getText().length() == 0) {
                            Toast.makeText(getActivity(), "Enter value", Toast.LENGTH_SHORT).show();
                            break;
                        }
                        value = Float.parseFloat(inputEditText.getText().toString());
                        resultTextView.setText("= "+(value * factorsFrom18[toUnit]));
                        break;

                    // Last case; row 19 is the highest from position the tables cover.
                    case 19:
                        if(inputEditText.getText().length() == 0) {
                            Toast.makeText(getActivity(), "Enter value", Toast.LENGTH_SHORT).show();
                            break;
                        }
                        value = Float.parseFloat(inputEditText.getText().toString());
                        resultTextView.setText("= "+(value * factorsFrom19[toUnit]));
                        break;
                }

            }
        });

        // Empties only the two text views; both spinner positions stay as selected, so the next
        // convert uses the same pair of positions.
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With the input empty, a following convert press skips the try block's parse and
                // reaches the empty-input toast in its case.
                inputEditText.setText("");
                resultTextView.setText("");
            }
        });

        // Returning the inflated tree hands it to the fragment, which then becomes what getView()
        // returns.
        return rootView;
    }
}

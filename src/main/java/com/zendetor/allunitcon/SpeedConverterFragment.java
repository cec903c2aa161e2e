/*
 * Converts a speed the user types from one unit to another, each chosen in a spinner, and shows
 * the result. onCreateView inflates the shared detail layout, fills both spinners from one
 * adapter, and wires a calculate button and a clear button. On calculate, the text is first
 * checked to see that it parses. The from-spinner position then picks a row of factors and the
 * to-spinner position picks the factor within it; the result is the input times that factor.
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

public class SpeedConverterFragment  extends Fragment {

    /**
     * These views are found once in onCreateView and kept in fields so the click listeners can
     * read them on each press.
     */
    private EditText valueEditText;
    private TextView resultTextView;
    private Spinner fromSpinner;
    private Spinner toSpinner;
    /**
     * Each row holds the factors from one unit to every unit, in the order of the R.array.array_7
     * spinner list, which is cm/s, m/s, km/h, ft/s, mph, knots, mach; for example 1 m/s
     * * 3.6 gives 3.6 km/h. Every row must keep seven entries in that order, since the spinner
     * position is used directly as the index.
     */
    public static final float cmpsRow[] = {1, 0.01f, 0.036f, 0.0328084f,0.022369362f, 0.019438446f, 2.939e-5f};

    /**
     * Row 1, from m/s. Its mach entry makes 340 m/s about 340 * 2.939e-3 = 0.99926 mach.
     */
    public static final float mpsRow[] = {100, 1, 3.6f, 3.28084f, 2.2371693f, 1.9438444f, 2.939e-3f};

    /**
     * Row 2, from km/h; 36 km/h * 0.2777778 gives about 10 m/s.
     */
    public static final float kmhRow[] = {27.777779f, 0.2777778f,1, 0.9113442f, 0.6213712f, 0.5399568f, 8.16e-4f};

    /**
     * Row 3, from ft/s; 10 ft/s * 0.3048 gives 3.048 m/s.
     */
    public static final float fpsRow[] = {30.48f, 0.3048f, 1.09728f, 1, 0.6818182f, 0.5924838f, 8.96e-4f};

    /**
     * Row 4, from mph; 60 mph * 1.609344 gives about 96.56 km/h.
     */
    public static final float mphRow[] = {44.7f, 0.447f, 1.609344f, 1.4666667f, 1, 0.86897624f, 1.314e-3f};

    /**
     * Row 5, from knots; 10 knots * 1.852 gives 18.52 km/h.
     */
    public static final float knotsRow[] = {51.444443f, 0.5144445f, 1.852f, 1.6878098f, 1.1507795f,
            1, 1.512e-3f};

    /**
     * Row 6, from mach; 2 mach * 340.3 gives 680.6 m/s. Each factor of 1 sits on the diagonal, so
     * choosing the same unit on both sides returns the input unchanged.
     */
    public static final float machRow[] = {34030.0f, 340.3f, 1225.08f, 1116.47f, 761.2975f, 661.5474f,
            1};

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        View rootView = inflater.inflate(R.layout.detail_fragment,
                container, false);
        // The title is set on the hosting activity each time this view is built.
        getActivity().setTitle(getResources().getString(R.string.list_7));
        valueEditText = (EditText) rootView.findViewById(R.id.mass_editText);
        resultTextView = (TextView) rootView.findViewById(R.id.mass_ans_textView);
        fromSpinner = (Spinner) rootView.findViewById(R.id.mass_Spinner);
        toSpinner = (Spinner) rootView.findViewById(R.id.to_mass_Spinner);
        // One adapter serves both spinners, so a given position means the same unit in each, and
        // that unit matches the row of the same index.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(),
                R.array.array_7,android.R.layout.simple_spinner_item);
        adapter
                .setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
        fromSpinner.setAdapter(adapter);
        toSpinner.setAdapter(adapter);

        Button calcButton = (Button) rootView.findViewById(R.id.Calc_button);
        Button clearButton = (Button) rootView.findViewById(R.id.Clear_button);

        calcButton.setOnClickListener(new Button.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The from position selects the switch case, and with it the row; the to position
                // is the column inside that row.
                int fromUnit = fromSpinner.getSelectedItemPosition();
                int toUnit = toSpinner.getSelectedItemPosition();

                // A lone "." or "-" passes the empty checks below but is no number: it gets their
                // toast here, before parseFloat would throw.
                try
                {
                    // Empty text skips parsing here so that each case below can show its own
                    // toast. The value parsed here is discarded, and each case parses the text
                    // again.
                    if(valueEditText.getText().length() != 0)
                        Float.parseFloat(valueEditText.getText().toString());
                }
                catch(NumberFormatException e)
                {
                    Toast.makeText(getActivity(), "Enter value", Toast.LENGTH_SHORT).show();
                    return;
                }

                // each row holds the factors from one unit to every unit of the list
                switch (fromUnit)
                {
                    case 0:
                        // An empty field only shows a toast. Text that is not a number, such as
                        // "." or "-", was turned away above.
                        if(valueEditText.getText().length() == 0)
                        {
                            Toast.makeText(getActivity(), "Enter value", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // For example, from cm/s with to set to m/s and an input of 250: 0.01 *
                        // 250 = 2.5.
                        float result0=cmpsRow[toUnit]*(Float
                                .parseFloat(valueEditText.getText().toString()));

                        // String concatenation of a float switches to exponent notation for very
                        // large or small results, for example "= 2.939E-5".
                        resultTextView.setText("= "+result0);
                        break;
                    case 1:
                        if(valueEditText.getText().length() == 0)
                        {
                            Toast.makeText(getActivity(), "Enter value", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // For example, 5 m/s to ft/s: 3.28084 * 5 = 16.4042.
                        float result1=mpsRow[toUnit]*(Float
                                .parseFloat(valueEditText.getText().toString()));

                        resultTextView.setText("= "+result1);
                        break;
                    case 2://from kilometer per hour
                        if(valueEditText.getText().length() == 0)
                        {
                            Toast.makeText(getActivity(), "Enter value", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // For example, 100 km/h to mph: 0.6213712 * 100 gives about 62.137.
                        float result2=kmhRow[toUnit]*(Float
                                .parseFloat(valueEditText.getText().toString()));

                        resultTextView.setText("= "+result2);
                        break;
                    case 3://from feet per second
                        if(valueEditText.getText().length() == 0)
                        {
                            Toast.makeText(getActivity(), "Enter value", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        float result3=fpsRow[toUnit]*(Float
                                .parseFloat(valueEditText.getText().toString()));

                        resultTextView.setText("= "+result3);
                        break;

                    case 4://from miles per hour
                        if(valueEditText.getText().length() == 0)
                        {
                            Toast.makeText(getActivity(), "Enter value", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        float result4=mphRow[toUnit]*(Float
                                .parseFloat(valueEditText.getText().toString()));

                        resultTextView.setText("= "+result4);
                        break;

                    case 5://from knots
                        if(valueEditText.getText().length() == 0)
                        {
                            Toast.makeText(getActivity(), "Enter value", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // For example, 20 knots to mph: 1.1507795 * 20 gives about 23.0156.
                        float result5=knotsRow[toUnit]*(Float
                                .parseFloat(valueEditText.getText().toString()));

                        resultTextView.setText("= "+result5);
                        break;

                    case 6://from mach
                        if(valueEditText.getText().length() == 0)
                        {
                            Toast.makeText(getActivity(), "Enter value", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // Mach inputs give large numbers; for example, 3 mach to cm/s is 34030 * 3
                        // = 102090, which prints as "= 102090.0".
                        float result6=machRow[toUnit]*(Float
                                .parseFloat(valueEditText.getText().toString()));

                        resultTextView.setText("= "+result6);
                        break;

                }



            }

        });
        // Clear empties the input and the result but leaves both spinner choices as they were.
        clearButton.setOnClickListener(new Button.OnClickListener() {

            @Override
            public void onClick(View v) {

                valueEditText.setText("");
                resultTextView.setText("");


            }

        });

        return rootView;
    }
}

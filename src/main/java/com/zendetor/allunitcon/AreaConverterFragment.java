/*
 * Converts an area typed by the user from one unit to another by multiplying it by a single
 * factor. onCreateView inflates the layout, fills both spinners from one shared adapter and wires
 * two buttons. The calculate listener uses the source spinner position to pick one of ten static
 * factor tables and the target spinner position to index into that table. The spinner entries, the
 * order of entries inside every table and the switch cases must all agree, so adding or moving a
 * unit means changing all three together. The clear button only empties the input and result
 * views.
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

public class AreaConverterFragment extends Fragment {
    /**
     * Shows the converted value prefixed with "= ". Only the two click listeners set its text.
     */
    private TextView resultTextView;
    /**
     * Its selected position decides which factor table the calculate listener reads.
     */
    private Spinner fromSpinner;
    /**
     * Its selected position is the index into the chosen factor table.
     */
    private Spinner toSpinner;
    /**
     * Its text is checked for emptiness and parsed twice on each calculation.
     */
    private EditText inputEditText;

    //area conversion factors: one table per source unit, indexed by the target unit
    public static final float squareMillimetreFactors[] = {

            1f,
            1e-2f,
            1e-6f,
            1e-10f,
            1e-12f,
            0.001550031f,
            1.0763911e-05f,
            1.1959901e-06f,
            2.471054e-10f,
            3.8610215e-13f
    };

    /**
     * Every table holds ten multipliers in the same target order. That order can be read off from
     * where each table holds 1f: square millimetre, square centimetre, square metre, hectare,
     * square kilometre, square inch, square foot, square yard, acre, square mile. Entry i is how
     * many units of target i make one source unit, so squareCentimetreFactors[0] is 100 because 1
     * cm² is 100 mm².
     */
    public static final float squareCentimetreFactors[] = {
            100f,
            1f,
            1e-4f,
            1e-8f,
            1e-10f,
            0.15500031f,
            0.0010763911f,
            0.000119599004f,
            2.4710538e-08f,
            3.8610216e-11f
    };

    /**
     * Example: 2 m² to position 6 gives 2 × 10.76391f, about 21.52782 square feet. To position 4
     * it gives 2 × 1e-6f, which prints as "= 2.0E-6" because Float.toString uses exponent form
     * below 0.001.
     */
    public static final float squareMetreFactors[] = {

            1000000f,
            10000f,
            1f,
            1e-4f,
            1e-6f,
            1550.003f,
            10.76391f,
            1.1959901f,
            0.00024710537f,
            3.8610216e-07f
    };

    /**
     * Results are float products, so they keep only about seven significant digits. A large enough
     * input overflows to Infinity, which the result view then prints as "= Infinity".
     */
    public static final float squareKilometreFactors[] = {

            1e+12f,
            1e+10f,
            1e+6f,
            100f,
            1f,
            1.5500031E09f,
            1.076391E+7f,
            1.19599E06f,
            247.10538f,
            0.38610217f
    };

    public static final float hectareFactors[] = {

            10000000000f,
            1e+8f,
            10000f,
            1f,
            0.01f,
            1.5500031E07f,
            107639.1f,
            11959.9f,
            2.4710538f,
            0.0038610215f
    };

    public static final float squareInchFactors[] = {

            645.16f,
            6.4516f,
            0.00064516f,
            6.4516e-08f,
            6.4516e-10f,
            1f,
            0.0069444445f,
            0.00077160494f,
            1.5942251e-07f,
            2.4909766e-10f
    };

    public static final float squareFootFactors[] = {

            92903.04f,
            929.0304f,
            0.09290304f,
            9.290304e-06f,
            9.290304e-08f,
            144f,
            1f,
            0.11111111f,
            2.2956841e-05f,
            3.5870066e-08f
    };

    public static final float squareYardFactors[] = {

            836127.4f,
            8361.273f,
            0.83612734f,
            8.361274e-05f,
            8.3612736e-07f,
            1296f,
            9f,
            1f,
            0.00020661157f,
            3.2283057e-07f
    };

    /**
     * The imperial entries are exact ratios: 43560 square feet and 4840 square yards to the acre,
     * and 640 acres in the square-mile table.
     */
    public static final float acreFactors[] = {

            4.0468564E09f,
            4.0468564E07f,
            4046.8564f,
            0.40468565f,
            0.0040468564f,
            6.27264E06f,
            43560f,
            4840f,
            1f,
            0.0015625f
    };

    public static final float squareMileFactors[] = {

            2.5899882E12f,
            2.589988E10f,
            2.589988E06f,
            258.9988f,
            2.589988f,
            4.0144896E09f,
            2.78784E07f,
            3.0976E06f,
            640f,
            1f
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The views are looked up by the mass_* ids as they stand. The fields keep them for the
        // listeners, and they are rebound each time the view is created.
        View view = inflater.inflate(R.layout.detail_fragment, container, false);
        // The title string is list_3, the same title MainListFragment shows at position 2, which
        // is the position that opens this fragment.
        getActivity().setTitle(getResources().getString(R.string.list_3));
        inputEditText = (EditText) view.findViewById(R.id.mass_editText);
        resultTextView = (TextView) view.findViewById(R.id.mass_ans_textView);
        fromSpinner = (Spinner) view.findViewById(R.id.mass_Spinner);
        toSpinner = (Spinner) view.findViewById(R.id.to_mass_Spinner);

        //unit spinners
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(), R.array.array_3, android.R.layout.simple_spinner_item);
        // Only the drop-down rows use the single-choice layout; the closed spinner keeps
        // simple_spinner_item.
        adapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);

        fromSpinner.setAdapter(adapter);
        // Both spinners share one adapter, so source and target positions index the same unit
        // list. Each spinner starts on its first entry, so the default conversion uses factor 1.
        toSpinner.setAdapter(adapter);

        Button calcButton = (Button) view.findViewById(R.id.Calc_button);
        Button clearButton = (Button) view.findViewById(R.id.Clear_button);

        calcButton.setOnClickListener(new View.OnClickListener() {
            // This field is reused across clicks, but each branch assigns it before showing it, so
            // no earlier value is ever displayed.
            float result;

            @Override
            public void onClick(View v) {
                // Positions are read at click time, so changing a spinner alone does not refresh
                // the shown result.
                int fromUnit = fromSpinner.getSelectedItemPosition();
                int toUnit = toSpinner.getSelectedItemPosition();

                // A lone "." or "-" passes the empty checks below but is no number: it gets their
                // toast here, before Float.parseFloat would throw.
                try {
                    // Empty text is skipped here so the switch can give its own toast. The parsed
                    // value is thrown away and parsed again in the chosen branch.
                    if (inputEditText.getText().length() != 0)
                        Float.parseFloat(inputEditText.getText().toString());
                } catch (NumberFormatException e) {
                    Toast.makeText(getActivity(), "Enter value", Toast.LENGTH_SHORT).show();
                    return;
                }

           /*
            pick the factor table of the source unit
            */
                switch (fromUnit) {
                    // Every case repeats one pattern and differs only in the table it reads, so a
                    // new source unit needs a new case as well as a new table.
                    case 0:
                        // The empty check only guards against no text; input that is not a number,
                        // such as a lone "." or "-", was turned away above.
                        if (inputEditText.getText().length() == 0) {
                            Toast.makeText(getActivity(), "Enter value", Toast.LENGTH_SHORT).show();
                        } else {
                            // The concatenation goes through Float.toString, so whole results show
                            // a trailing ".0" and very small or very large ones show in exponent
                            // form.
                            result = Float.parseFloat(inputEditText.getText().toString()) * squareMillimetreFactors[toUnit];
                            resultTextView.setText("= " + result);
                        }
                        break;

                    case 1:
                        if (inputEditText.getText().length() == 0) {
                            Toast.makeText(getActivity(), "Enter value", Toast.LENGTH_SHORT).show();
                        } else {
                            result = Float.parseFloat(inputEditText.getText().toString()) * squareCentimetreFactors[toUnit];
                            resultTextView.setText("= " + result);
                        }
                        break;

                    case 2:
                        if (inputEditText.getText().length() == 0) {
                            Toast.makeText(getActivity(), "Enter value", Toast.LENGTH_SHORT).show();
                        } else {
                            result = Float.parseFloat(inputEditText.getText().toString()) * squareMetreFactors[toUnit];
                            resultTextView.setText("= " + result);
                        }
                        break;

                    case 3:
                        if (inputEditText.getText().length() == 0) {
                            Toast.makeText(getActivity(), "Enter value", Toast.LENGTH_SHORT).show();
                        } else {
                            // Source position 3 uses the hectare table and position 4 the
                            // square-kilometre table, which is the reverse of the order in which
                            // the tables are declared. The mapping follows the order of the
                            // spinner entries, not the order of the fields.
                            result = Float.parseFloat(inputEditText.getText().toString()) * hectareFactors[toUnit];
                            resultTextView.setText("= " + result);
                        }
                        break;

                    case 4:
                        if (inputEditText.getText().length() == 0) {
                            Toast.makeText(getActivity(), "Enter value", Toast.LENGTH_SHORT).show();
                        } else {
                            result = Float.parseFloat(inputEditText.getText().toString()) * squareKilometreFactors[toUnit];
                            resultTextView.setText("= " + result);
                        }
                        break;

                    case 5:
                        if (inputEditText.getText().length() == 0) {
                            Toast.makeText(getActivity(), "Enter value", Toast.LENGTH_SHORT).show();
                        } else {
                            result = Float.parseFloat(inputEditText.getText().toString()) * squareInchFactors[toUnit];
                            resultTextView.setText("= " + result);
                        }
                        break;

                    case 6:
                        if (inputEditText.getText().length() == 0) {
                            Toast.makeText(getActivity(), "Enter value", Toast.LENGTH_SHORT).show();
                        } else {
                            // Example: "3" square feet to position 5 gives 3 × 144 = 432, shown as
                            // "= 432.0".
                            result = Float.parseFloat(inputEditText.getText().toString()) * squareFootFactors[toUnit];
                            resultTextView.setText("= " + result);
                        }
                        break;

                    case 7:
                        if (inputEditText.getText().length() == 0) {
                            Toast.makeText(getActivity(), "Enter value", Toast.LENGTH_SHORT).show();
                        } else {
                            result = Float.parseFloat(inputEditText.getText().toString()) * squareYardFactors[toUnit];
                            resultTextView.setText("= " + result);
                        }
                        break;

                    case 8:
                        if (inputEditText.getText().length() == 0) {
                            Toast.makeText(getActivity(), "Enter value", Toast.LENGTH_SHORT).show();
                        } else {
                            // Example: 2 acres to position 6 gives 2 × 43560 = 87120 square feet.
                            result = Float.parseFloat(inputEditText.getText().toString()) * acreFactors[toUnit];
                            resultTextView.setText("= " + result);
                        }
                        break;

                    case 9:
                        if (inputEditText.getText().length() == 0) {
                            Toast.makeText(getActivity(), "Enter value", Toast.LENGTH_SHORT).show();
                        } else {
                            // Example: 0.5 square miles to position 8 gives 0.5 × 640 = 320 acres.
                            result = Float.parseFloat(inputEditText.getText().toString()) * squareMileFactors[toUnit];
                            resultTextView.setText("= " + result);
                        }
                        break;
                }
            }

        });

        // Clearing leaves both spinner selections and the listener's result field untouched. The
        // next calculation overwrites the result anyway.
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inputEditText.setText("");
                resultTextView.setText("");
            }
        });

        // The view is returned unattached, because inflate received false; the fragment manager
        // then places it in its container.
        return view;
    }
}

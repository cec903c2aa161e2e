/*
 * Converts a typed mass between the units in the R.array.array_1 resource by multiplying the input
 * by one factor from a static table. onCreateView inflates the same detail layout and ids as the
 * other converter fragments, fills both spinners from one adapter, and attaches a Calc and a Clear
 * listener. On Calc the text is checked first. The source spinner position then selects one of
 * twelve tables through the switch, the target position selects the entry, and the product is
 * shown after "= ". The twelve cases, twelve tables and twelve entries per table must match the
 * item count of the resource array.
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
 * The view fields belong to one instance, but the factor tables are static, so every instance
 * reads the same arrays.
 */
public class MassFragment extends Fragment {

    /**
     * Set in onCreateView and used afterwards by both click listeners; they refer to the views of
     * the latest inflated layout.
     */
    private EditText inputEditText;
    private Spinner fromSpinner, toSpinner;
    private TextView resultTextView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false since the fragment framework attaches the returned view; container
        // is passed only so layout parameters resolve.
        View rootView = inflater.inflate(R.layout.detail_fragment, container, false);

        String title = getResources().getString(R.string.list_1);
        // This repeats whenever the view is created, so the activity title follows whichever
        // fragment was shown last.
        getActivity().setTitle(title);
        inputEditText = (EditText) rootView.findViewById(R.id.mass_editText);
        resultTextView = (TextView) rootView.findViewById(R.id.mass_ans_textView);

        fromSpinner = (Spinner) rootView.findViewById(R.id.mass_Spinner);
        toSpinner = (Spinner) rootView.findViewById(R.id.to_mass_Spinner);

        // Sharing one adapter keeps the unit order identical in both spinners. That is what lets a
        // single position index both the switch below and the entries of a table.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(),
                R.array.array_1, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
        fromSpinner.setAdapter(adapter);
        toSpinner.setAdapter(adapter);
        Button calcButton = (Button) rootView.findViewById(R.id.Calc_button);
        Button clearButton = (Button) rootView.findViewById(R.id.Clear_button);
        // Nothing is cached between taps; the spinner positions and the text are read again on
        // every click.
        calcButton.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A Spinner with a non-empty adapter starts at position 0. Positions 0 to 11 each
                // have a case; any other position falls through the switch and nothing is shown.
                int fromUnit = fromSpinner.getSelectedItemPosition();
                int toUnit = toSpinner.getSelectedItemPosition();
                // A lone "." or "-" passes the empty checks below but is no number: it gets their
                // toast here, before Float.parseFloat would throw.
                try {
                    // Text such as " 5 " is trimmed by Float.parseFloat and accepted, while spaces
                    // alone trim to empty, throw and end here with the toast. The result view
                    // keeps its old text in that case.
                    if (inputEditText.getText().length() != 0)
                        Float.parseFloat(inputEditText.getText().toString());
                } catch (NumberFormatException e) {
                    Toast.makeText(getActivity(), "Enter value", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Every case repeats the same check-and-multiply and changes only the table name.
                // Keep the case number equal to the table suffix, or results will come from the
                // wrong row.
                switch (fromUnit) {
                    case 0:
                        // Empty input shows a toast. Non-numeric text passes this check but was
                        // turned away above.
                        if (inputEditText.getText().length() == 0) {
                            Toast.makeText(getActivity(), "Enter value", Toast.LENGTH_SHORT).show();

                        } else {

                            // The second parse cannot throw, since the same text already passed
                            // the parse above.
                            float value = Float.parseFloat(inputEditText.getText().toString());
                            // A single multiplication with no offset, so every conversion here
                            // maps zero to zero and scales linearly.
                            value *= factorsFromUnit0[toUnit];
                            // Float.toString gives plain digits only from 0.001 up to below 10
                            // million, e.g. "= 600.0", and E notation outside that range, e.g. "=
                            // 2.0E-7".
                            resultTextView.setText("= " + value);
                        }
                        break;
                    case 1:
                        if (inputEditText.getText().length() == 0) {
                            Toast.makeText(getActivity(), "Enter value", Toast.LENGTH_SHORT).show();

                        } else {

                            // Example: 3 from position 0 to position 1 uses factorsFromUnit0[1] =
                            // 200.0 and shows "= 600.0"; the reverse uses 0.005 here.
                            float value = Float.parseFloat(inputEditText.getText().toString());
                            value *= factorsFromUnit1[toUnit];
                            resultTextView.setText("= " + value);
                        }
                        break;
                    case 2:
                        if (inputEditText.getText().length() == 0) {
                            Toast.makeText(getActivity(), "Enter value", Toast.LENGTH_SHORT).show();

                        } else {

                            float value = Float.parseFloat(inputEditText.getText().toString());
                            value *= factorsFromUnit2[toUnit];
                            resultTextView.setText("= " + value);
                        }
                        break;
                    case 3:
                        if (inputEditText.getText().length() == 0) {
                            Toast.makeText(getActivity(), "Enter value", Toast.LENGTH_SHORT).show();

                        } else {

                            float value = Float.parseFloat(inputEditText.getText().toString());
                            value *= factorsFromUnit3[toUnit];
                            resultTextView.setText("= " + value);
                        }
                        break;
                    case 4:
                        if (inputEditText.getText().length() == 0) {
                            Toast.makeText(getActivity(), "Enter value", Toast.LENGTH_SHORT).show();

                        } else {

                            float value = Float.parseFloat(inputEditText.getText().toString());
                            value *= factorsFromUnit4[toUnit];
                            resultTextView.setText("= " + value);
                        }
                        break;
                    case 5:
                        if (inputEditText.getText().length() == 0) {
                            Toast.makeText(getActivity(), "Enter value", Toast.LENGTH_SHORT).show();

                        } else {

                            float value = Float.parseFloat(inputEditText.getText().toString());
                            value *= factorsFromUnit5[toUnit];
                            resultTextView.setText("= " + value);
                        }
                        break;
                    case 6:
                        if (inputEditText.getText().length() == 0) {
                            Toast.makeText(getActivity(), "Enter value", Toast.LENGTH_SHORT).show();

                        } else {

                            float value = Float.parseFloat(inputEditText.getText().toString());
                            value *= factorsFromUnit6[toUnit];
                            resultTextView.setText("= " + value);
                        }
                        break;
                    case 7:
                        if (inputEditText.getText().length() == 0) {
                            Toast.makeText(getActivity(), "Enter value", Toast.LENGTH_SHORT).show();

                        } else {

                            float value = Float.parseFloat(inputEditText.getText().toString());
                            value *= factorsFromUnit7[toUnit];
                            resultTextView.setText("= " + value);
                        }
                        break;
                    case 8:
                        if (inputEditText.getText().length() == 0) {
                            Toast.makeText(getActivity(), "Enter value", Toast.LENGTH_SHORT).show();

                        } else {

                            float value = Float.parseFloat(inputEditText.getText().toString());
                            value *= factorsFromUnit8[toUnit];
                            resultTextView.setText("= " + value);
                        }
                        break;
                    case 9:
                        if (inputEditText.getText().length() == 0) {
                            Toast.makeText(getActivity(), "Enter value", Toast.LENGTH_SHORT).show();

                        } else {

                            float value = Float.parseFloat(inputEditText.getText().toString());
                            // Example: 32 from position 9 to position 10 gives 32 * 0.0625 = 2.0.
                            value *= factorsFromUnit9[toUnit];
                            resultTextView.setText("= " + value);
                        }
                        break;
                    case 10:
                        if (inputEditText.getText().length() == 0) {
                            Toast.makeText(getActivity(), "Enter value", Toast.LENGTH_SHORT).show();

                        } else {

                            float value = Float.parseFloat(inputEditText.getText().toString());
                            // Example: 2 from position 10 to position 9 gives 2 * 16.0 = 32.0, the
                            // mirror of the 0.0625 in factorsFromUnit9.
                            value *= factorsFromUnit10[toUnit];
                            resultTextView.setText("= " + value);
                        }
                        break;
                    case 11:
                        if (inputEditText.getText().length() == 0) {
                            Toast.makeText(getActivity(), "Enter value", Toast.LENGTH_SHORT).show();

                        } else {

                            float value = Float.parseFloat(inputEditText.getText().toString());
                            // Example: 3 from position 11 to position 10 gives 3 * 14.0 = 42.0.
                            value *= factorsFromUnit11[toUnit];
                            resultTextView.setText("= " + value);
                        }
                        break;
                }
            }
        });
        // Clears the input and the result; the spinner selections are left unchanged.
        clearButton.setOnClickListener(new Button.OnClickListener() {

            @Override
            public void onClick(View view) {
                inputEditText.setText("");
                resultTextView.setText("");
            }
        });

        return rootView;
    }

    // Each table holds the factors from one source unit, indexed by the target spinner position.
    public static final float[] factorsFromUnit0 = {
        1.0f,
        200.0f,
        20.0f,
        2.0f,
        0.2f,
        0.02f,
        0.002f,
        0.0002f,
        2e-07f,
        0.0070547923f,
        0.00044092452f,
        3.149461e-05f

    };

    /**
     * Entry 0 here, 0.005, is the reciprocal of entry 1 in factorsFromUnit0 (200.0). Positions 1
     * to 8 step by powers of ten except between positions 7 and 8, which differ by 1000.
     */
    public static final float[] factorsFromUnit1 = {
        0.005f,
        1.0f,
        0.1f,
        0.01f,
        0.001f,
        0.0001f,
        1e-05f,
        1e-06f,
        1e-09f,
        3.5273963e-05f,
        2.2046226e-06f,
        1.5747304e-07f

    };

    /**
     * As in every table, the 1.0 sits at the table's own position, here index 2, so equal source
     * and target echo the input.
     */
    public static final float[] factorsFromUnit2 = {
        0.05f,
        10.0f,
        1.0f,
        0.1f,
        0.01f,
        0.001f,
        0.0001f,
        1e-05f,
        1e-08f,
        0.00035273962f,
        2.2046226e-05f,
        1.5747304e-06f

    };

    public static final float[] factorsFromUnit3 = {
        0.5f,
        100.0f,
        10.0f,
        1.0f,
        0.1f,
        0.01f,
        0.001f,
        0.0001f,
        1e-07f,
        0.0035273961f,
        0.00022046226f,
        1.5747304e-05f

    };

    public static final float[] factorsFromUnit4 = {
        5.0f,
        1000.0f,
        100.0f,
        10.0f,
        1.0f,
        0.1f,
        0.01f,
        0.001f,
        1e-06f,
        0.03527396f,
        0.0022046226f,
        0.00015747304f

    };

    public static final float[] factorsFromUnit5 = {
        50.0f,
        10000.0f,
        1000.0f,
        100.0f,
        10.0f,
        1.0f,
        0.1f,
        0.01f,
        1e-05f,
        0.35273963f,
        0.022046227f,
        0.0015747304f

    };

    public static final float[] factorsFromUnit6 = {
        500.0f,
        100000.0f,
        10000.0f,
        1000.0f,
        100.0f,
        10.0f,
        1.0f,
        0.1f,
        0.0001f,
        3.5273962f,
        0.22046226f,
        0.015747305f

    };

    public static final float[] factorsFromUnit7 = {
        5000.0f,
        1E06f,
        100000.0f,
        10000.0f,
        1000.0f,
        100.0f,
        10.0f,
        1.0f,
        0.001f,
        35.27396f,
        2.2046225f,
        0.15747304f

    };

    /**
     * Most factors here are 1E06 or larger, so even 1 converted from position 8 to position 1
     * shows E notation: "= 1.0E9".
     */
    public static final float[] factorsFromUnit8 = {
        5E06f,
        1E09f,
        1E08f,
        1E07f,
        1E06f,
        100000.0f,
        10000.0f,
        1000.0f,
        1.0f,
        35273.96f,
        2204.6226f,
        157.47304f

    };

    /**
     * Factors below 1 in this table shrink results: 1 to position 8 gives 2.8349523E-5 in E
     * notation.
     */
    public static final float[] factorsFromUnit9 = {
        141.74762f,
        28349.523f,
        2834.9524f,
        283.49524f,
        28.349524f,
        2.8349524f,
        0.28349522f,
        0.028349523f,
        2.8349523e-05f,
        1.0f,
        0.0625f,
        0.004464286f

    };

    /**
     * Entries 9 and 11 (16.0 and about 0.0714) relate this position to positions 9 and 11,
     * matching 0.0625 in factorsFromUnit9 and 14.0 in factorsFromUnit11.
     */
    public static final float[] factorsFromUnit10 = {
        2267.962f,
        453592.38f,
        45359.24f,
        4535.924f,
        453.59238f,
        45.359238f,
        4.5359235f,
        0.45359236f,
        0.00045359237f,
        16.0f,
        1.0f,
        0.071428575f

    };

    /**
     * This is the table for position 11, the last case of the switch; its own 1.0 is at index 11,
     * the final entry.
     */
    public static final float[] factorsFromUnit11 = {
        31751.467f,
        6.350293E06f,
        635029.3f,
        63502.934f,
        6350.293f,
        635.0293f,
        63.502934f,
        6.350293f,
        0.0063502933f,
        224.0f,
        14.0f,
        1.0f

    };
}

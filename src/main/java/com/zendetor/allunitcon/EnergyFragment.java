/*
 * Converts a typed number between the units listed in the array_6 resource, using the same layout,
 * widget ids and flow as DataStorageFragment. onCreateView binds the input field, the result view
 * and two spinners that share one adapter, then wires the calculate and clear buttons. Calculate
 * rejects empty or unparseable text with a toast. It takes the factor row from the from-spinner
 * position and the column from the to-spinner position, and shows the input times that factor.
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

public class EnergyFragment extends Fragment {

    //Conversion factors: one array per source unit, indexed by the target unit
    public static final float[] factorsFromUnit0 = {1.0f, 1.6021766e-19f, 1.6021766e-22f, 3.829294e-20f, 3.829294e-23f, 1.181705e-19f, 1.51857e-22f};
    /**
     * Row r, column c turns a value in unit r into unit c, so each row has 1.0 at index r and
     * seven entries to match seven spinner items. Rows are near-reciprocal: row 1 column 2 is
     * 0.001, and row 2 column 1 is 1000.
     */
    public static final float[] factorsFromUnit1 = {6.241509e18f, 1.0f, 0.001f, 0.239006f, 0.000239f, 0.7375621f, 0.0009478171f};
    public static final float[] factorsFromUnit2 = {6.2415095e21f, 1000f, 1.0f, 239.0057f, 0.239006f, 737.56213f, 0.94781715f};
    /**
     * Factors carry only a few significant digits, so results are approximate. For example, 2 from
     * unit 3 to unit 1 gives 2 * 4.184 = 8.368.
     */
    public static final float[] factorsFromUnit3 = {2.611448e19f, 4.184f, 4.184e-3f, 1.0f, 0.001f, 3.08596f, 0.003966f};
    public static final float[] factorsFromUnit4 = {2.611448e22f, 4184.0f, 4.184f, 1000.0f, 1.0f, 3085.96f, 3.965666f};
    public static final float[] factorsFromUnit5 = {8.4623506e18f, 1.3558179f, 1.355818e-3f, 0.324048f, 3.24e-4f, 1.0f, 1.2850674e-3f};
    public static final float[] factorsFromUnit6 = {6.585141e21f, 1055.0559f, 1.0550559f, 252.1644f, 0.252164f, 778.16925f, 1.0f};
    /**
     * Assigned in onCreateView and used later by the click listeners.
     */
    private EditText inputEditText;
    private TextView resultTextView;
    private Spinner fromSpinner, toSpinner;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment framework adds the returned view itself.
        View rootView = inflater.inflate(R.layout.detail_fragment, container, false);

        //Setting the Title of the Action Bar
        getActivity().setTitle(getResources().getString(R.string.list_6));

        inputEditText = (EditText) rootView.findViewById(R.id.mass_editText);
        resultTextView = (TextView) rootView.findViewById(R.id.mass_ans_textView);
        fromSpinner = (Spinner) rootView.findViewById(R.id.mass_Spinner);
        toSpinner = (Spinner) rootView.findViewById(R.id.to_mass_Spinner);

        // One adapter for both spinners keeps positions aligned with the factor rows. The resource
        // must list exactly seven items in row order, matching the seven columns and the cases 0
        // to 6.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(), R.array.array_6, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);

        //Set the array to the drop down lists
        fromSpinner.setAdapter(adapter);
        toSpinner.setAdapter(adapter);

        final Button calc = (Button) rootView.findViewById(R.id.Calc_button);
        final Button clear = (Button) rootView.findViewById(R.id.Clear_button);

        //The on click listener for the calculate button
        calc.setOnClickListener(new View.OnClickListener() {
            // Each tap recomputes from the current spinner positions and text; nothing from an
            // earlier result is reused.
            public void onClick(View v) {
                int fromUnit, toUnit;
                fromUnit = fromSpinner.getSelectedItemPosition();
                toUnit = toSpinner.getSelectedItemPosition();
                // A lone "." or "-" passes the empty checks below but is no number: it gets their
                // toast here, before Float.parseFloat would throw.
                try {
                    if (inputEditText.getText().length() != 0)
                        Float.parseFloat(inputEditText.getText().toString());
                } catch (NumberFormatException e) {
                    Toast.makeText(getActivity(), "Enter value", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A fromUnit outside 0 to 6 matches no case, so the previous result stays on
                // screen.
                switch (fromUnit) {
                    case 0:
                        // The empty case is handled here because the try block above parses only
                        // non-empty text.
                        if (inputEditText.getText().length() == 0) {
                            Toast.makeText(getActivity(), "Enter value", Toast.LENGTH_SHORT).show();
                        } else {
                            // This parse cannot fail here, since the same text already parsed in
                            // the try block.
                            float input = Float.parseFloat(inputEditText.getText().toString());
                            float factorValue = factorsFromUnit0[toUnit];
                            // Example: input 5 from unit 0 to unit 1 gives 5 * 1.6021766e-19,
                            // about 8.01E-19. In the other direction, 1 from unit 1 to unit 0
                            // gives 6.241509E18.
                            float result = input * factorValue;
                            // Float.toString prints E notation for values below 0.001 or at least
                            // 10^7, which covers most results from rows 0 and 1.
                            String resultQuotient = "= " + result;
                            resultTextView.setText(resultQuotient);
                        }
                        break;
                    case 1:
                        if (inputEditText.getText().length() == 0) {
                            Toast.makeText(getActivity(), "Enter value", Toast.LENGTH_SHORT).show();
                        } else {
                            float input = Float.parseFloat(inputEditText.getText().toString());
                            float factorValue = factorsFromUnit1[toUnit];
                            float result = input * factorValue;
                            String resultQuotient = "= " + result;
                            resultTextView.setText(resultQuotient);
                        }
                        break;
                    case 2:
                        if (inputEditText.getText().length() == 0) {
                            Toast.makeText(getActivity(), "Enter value", Toast.LENGTH_SHORT).show();
                        } else {
                            float input = Float.parseFloat(inputEditText.getText().toString());
                            float factorValue = factorsFromUnit2[toUnit];
                            float result = input * factorValue;
                            String resultQuotient = "= " + result;
                            resultTextView.setText(resultQuotient);
                        }
                        break;
                    case 3:
                        if (inputEditText.getText().length() == 0) {
                            Toast.makeText(getActivity(), "Enter value", Toast.LENGTH_SHORT).show();
                        } else {
                            float input = Float.parseFloat(inputEditText.getText().toString());
                            float factorValue = factorsFromUnit3[toUnit];
                            float result = input * factorValue;
                            String resultQuotient = "= " + result;
                            resultTextView.setText(resultQuotient);
                        }
                        break;
                    case 4:
                        if (inputEditText.getText().length() == 0) {
                            Toast.makeText(getActivity(), "Enter value", Toast.LENGTH_SHORT).show();
                        } else {
                            float input = Float.parseFloat(inputEditText.getText().toString());
                            float factorValue = factorsFromUnit4[toUnit];
                            float result = input * factorValue;
                            String resultQuotient = "= " + result;
                            resultTextView.setText(resultQuotient);
                        }
                        break;
                    case 5:
                        if (inputEditText.getText().length() == 0) {
                            Toast.makeText(getActivity(), "Enter value", Toast.LENGTH_SHORT).show();
                        } else {
                            float input = Float.parseFloat(inputEditText.getText().toString());
                            float factorValue = factorsFromUnit5[toUnit];
                            float result = input * factorValue;
                            String resultQuotient = "= " + result;
                            resultTextView.setText(resultQuotient);
                        }
                        break;
                    case 6:
                        if (inputEditText.getText().length() == 0) {
                            Toast.makeText(getActivity(), "Enter value", Toast.LENGTH_SHORT).show();
                        } else {
                            float input = Float.parseFloat(inputEditText.getText().toString());
                            // Example: input 1 from unit 6 to unit 5 gives 778.16925.
                            float factorValue = factorsFromUnit6[toUnit];
                            float result = input * factorValue;
                            String resultQuotient = "= " + result;
                            resultTextView.setText(resultQuotient);
                        }
                        break;
                }
            }
        });

        //The on click listener for the clear button
        clear.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Clears both texts but leaves the spinner selections as they are.
                inputEditText.setText("");
                resultTextView.setText("");
            }
        });

        // Returned to the framework, which attaches it to the container.
        return rootView;
    }
}

/*
 * Converts a typed number between the units listed in the array_10 resource, inside a fragment
 * that inflates the shared detail_fragment layout. onCreateView finds the input field, the result
 * view and two spinners, gives both spinners one adapter, and wires a calculate and a clear
 * button. On calculate, the from-spinner position picks one of the twelve factor arrays and the
 * to-spinner position picks the factor within it. The result is the input multiplied by that one
 * factor. The view fields are set in onCreateView and read later by the click listeners, so the
 * listeners rely on that method having run first.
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
 * Keeps no conversion state between taps: each calculation reads the current text and spinner
 * positions afresh.
 */
public class DataStorageFragment extends Fragment {

    //Conversion factors: one array per source unit, indexed by the target unit
    public static final float[] factorsFromUnit0 = {1.0f, 0.125f, 9.77e-4f, 1.22e-4f, 9.536743e-7f, 1.1920929e-7f, 9.3132e-10f, 1.1642e-10f, 9.1e-13f, 1.1369e-13f, 8.881784e-16f, 1.110223e-16f};
    /**
     * Row r, column c is the factor that turns a value in unit r into unit c, so every row has 1.0
     * at its own index and twelve entries to match twelve spinner items. Row r+2 is row r shifted
     * two places right, with larger factors filling the front. Factors below one are written to a
     * few digits only, so converting forward and back need not return the exact input.
     */
    public static final float[] factorsFromUnit1 = {8.0f, 1.0f, 7.813e-3f, 9.77e-4f, 7.6294e-6f, 9.536743e-7f, 7.45058e-9f, 9.3132e-10f, 7.28e-12f, 9.1e-13f, 7.105427e-15f, 8.881784e-16f};
    public static final float[] factorsFromUnit2 = {1024.0f, 128.0f, 1.0f, 0.125f, 9.77e-4f, 1.22e-4f, 9.536743e-7f, 1.1920929e-7f, 9.3132e-10f, 1.1642e-10f, 9.1e-13f, 1.1369e-13f};
    public static final float[] factorsFromUnit3 = {8192.0f, 1024.0f, 8.0f, 1.0f, 7.813e-3f, 9.77e-4f, 7.6294e-6f, 9.536743e-7f, 7.45058e-9f, 9.3132e-10f, 7.28e-12f, 9.1e-13f};
    public static final float[] factorsFromUnit4 = {1048576.0f, 131072.0f, 1024.0f, 128.0f, 1.0f, 0.125f, 9.77e-4f, 1.22e-4f, 9.536743e-7f, 1.1920929e-7f, 9.3132e-10f, 1.1642e-10f};
    public static final float[] factorsFromUnit5 = {8388608.0f, 1048576.0f, 8192.0f, 1024.0f, 8.0f, 1.0f, 7.813e-3f, 9.77e-4f, 7.6294e-6f, 9.536743e-7f, 7.45058e-9f, 9.3132e-10f};
    public static final float[] factorsFromUnit6 = {1073741824.0f, 134217728.0f, 1048576.0f, 131072.0f, 1024.0f, 128.0f, 1.0f, 0.125f, 9.77e-4f, 1.22e-4f, 9.536743e-7f, 1.1920929e-7f};
    public static final float[] factorsFromUnit7 = {8589934592.0f, 1073741824.0f, 8388608.0f, 1048576.0f, 8192.0f, 1024.0f, 8.0f, 1.0f, 7.813e-3f, 9.77e-4f, 7.6294e-6f, 9.536743e-7f};
    public static final float[] factorsFromUnit8 = {1099511627776.0f, 137438953472.0f, 1073741824.0f, 134217728.0f, 1048576.0f, 131072.0f, 1024.0f, 128.0f, 1.0f, 0.125f, 9.77e-4f, 1.22e-4f};
    public static final float[] factorsFromUnit9 = {8796093022208.0f, 1099511627776.0f, 8589934592.0f, 1073741824.0f, 8388608.0f, 1048576.0f, 8192.0f, 1024.0f, 8.0f, 1.0f, 7.813e-3f, 9.77e-4f};
    public static final float[] factorsFromUnit10 = {1.1259e15f, 140737488355328.0f, 1099511627776.0f, 137438953472.0f, 1073741824.0f, 134217728.0f, 1048576.0f, 131072.0f, 1024.0f, 128.0f, 1.0f, 0.125f};
    public static final float[] factorsFromUnit11 = {9007199254740992.0f, 1.1259e15f, 8796093022208.0f, 1099511627776.0f, 8589934592.0f, 1073741824.0f, 8388608.0f, 1048576.0f, 8192.0f, 1024.0f, 8.0f, 1.0f};
    /**
     * Set in onCreateView and read by both click listeners; they point into the view inflated
     * there.
     */
    private EditText inputEditText;
    private TextView resultTextView;
    private Spinner fromSpinner, toSpinner;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.detail_fragment, container, false);

        //Setting the Title of the Action Bar
        getActivity().setTitle(getResources().getString(R.string.list_10));

        // The casts assume the layout holds widgets of these types under these ids; the same ids
        // serve every converter that uses this layout.
        inputEditText = (EditText) rootView.findViewById(R.id.mass_editText);
        resultTextView = (TextView) rootView.findViewById(R.id.mass_ans_textView);
        fromSpinner = (Spinner) rootView.findViewById(R.id.mass_Spinner);
        toSpinner = (Spinner) rootView.findViewById(R.id.to_mass_Spinner);

        // Both spinners share this adapter, so a position names the same unit in each and indexes
        // the factor rows the same way. The resource list must have twelve items in the same order
        // as the rows: the arrays have twelve columns and the switch has cases only for 0 to 11.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(), R.array.array_10, android.R.layout.simple_spinner_item);
        // Drop-down rows use the single-choice list item, while the closed spinner uses the simple
        // item layout.
        adapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);

        //Set the array to the drop down lists
        fromSpinner.setAdapter(adapter);
        toSpinner.setAdapter(adapter);

        final Button calc = (Button) rootView.findViewById(R.id.Calc_button);
        final Button clear = (Button) rootView.findViewById(R.id.Clear_button);

        //The on click listener for the calculate button
        calc.setOnClickListener(new View.OnClickListener() {
            // Runs on the UI thread for each tap: positions are read first, then the text is
            // checked, parsed and scaled.
            public void onClick(View v) {
                int fromUnit, toUnit;
                // With a non-empty adapter a spinner selects position 0 by default, so both start
                // at the first unit until the user picks another.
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
                // One case per source unit, and the cases differ only in which row they read. A
                // fromUnit outside 0 to 11 matches no case, so the result view is left unchanged.
                switch (fromUnit) {
                    case 0:
                        // Empty text gets its toast here and not in the try block above, because
                        // that block skips parsing when the length is 0.
                        if (inputEditText.getText().length() == 0) {
                            Toast.makeText(getActivity(), "Enter value", Toast.LENGTH_SHORT).show();
                        } else {
                            // This parse cannot throw: the same text already parsed above, and
                            // nothing on the UI thread changes it in between.
                            float input = Float.parseFloat(inputEditText.getText().toString());
                            float factorValue = factorsFromUnit0[toUnit];
                            // Example: input 3 with fromUnit 2 and toUnit 0 gives 3 * 1024 = 3072.
                            // Input 1 with fromUnit 0 and toUnit 2 gives 9.77e-4.
                            float result = input * factorValue;
                            // Concatenation uses Float.toString, so values below 0.001 or at least
                            // 10^7 appear in E notation, such as "= 9.77E-4" or "= 1.048576E7" for
                            // 10 * 1048576.
                            String resultQuotient = "= " + result;
                            resultTextView.setText(resultQuotient);
                        }
                        break;
                    case 1:
                        if (inputEditText.getText().length() == 0) {
                            Toast.makeText(getActivity(), "Enter value", Toast.LENGTH_SHORT).show();
                        } else {
                            // Example: input 16 from unit 1 to unit 0 gives 16 * 8 = 128.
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
                            // Example: input 2 from unit 5 to unit 3 gives 2 * 1024 = 2048.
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
                            float factorValue = factorsFromUnit6[toUnit];
                            float result = input * factorValue;
                            String resultQuotient = "= " + result;
                            resultTextView.setText(resultQuotient);
                        }
                        break;
                    case 7:
                        if (inputEditText.getText().length() == 0) {
                            Toast.makeText(getActivity(), "Enter value", Toast.LENGTH_SHORT).show();
                        } else {
                            float input = Float.parseFloat(inputEditText.getText().toString());
                            float factorValue = factorsFromUnit7[toUnit];
                            float result = input * factorValue;
                            String resultQuotient = "= " + result;
                            resultTextView.setText(resultQuotient);
                        }
                        break;
                    case 8:
                        if (inputEditText.getText().length() == 0) {
                            Toast.makeText(getActivity(), "Enter value", Toast.LENGTH_SHORT).show();
                        } else {
                            float input = Float.parseFloat(inputEditText.getText().toString());
                            float factorValue = factorsFromUnit8[toUnit];
                            float result = input * factorValue;
                            String resultQuotient = "= " + result;
                            resultTextView.setText(resultQuotient);
                        }
                        break;
                    case 9:
                        if (inputEditText.getText().length() == 0) {
                            Toast.makeText(getActivity(), "Enter value", Toast.LENGTH_SHORT).show();
                        } else {
                            float input = Float.parseFloat(inputEditText.getText().toString());
                            float factorValue = factorsFromUnit9[toUnit];
                            float result = input * factorValue;
                            String resultQuotient = "= " + result;
                            resultTextView.setText(resultQuotient);
                        }
                        break;
                    case 10:
                        if (inputEditText.getText().length() == 0) {
                            Toast.makeText(getActivity(), "Enter value", Toast.LENGTH_SHORT).show();
                        } else {
                            float input = Float.parseFloat(inputEditText.getText().toString());
                            float factorValue = factorsFromUnit10[toUnit];
                            float result = input * factorValue;
                            String resultQuotient = "= " + result;
                            resultTextView.setText(resultQuotient);
                        }
                        break;
                    case 11:
                        if (inputEditText.getText().length() == 0) {
                            Toast.makeText(getActivity(), "Enter value", Toast.LENGTH_SHORT).show();
                        } else {
                            float input = Float.parseFloat(inputEditText.getText().toString());
                            // Row 11 holds the largest factors, topped by 9007199254740992 at
                            // column 0.
                            float factorValue = factorsFromUnit11[toUnit];
                            // A product beyond the float range becomes Infinity and is shown as "=
                            // Infinity". For example, 1e23 times 9.007e15 exceeds about 3.4e38.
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
                // Only the text is cleared. Spinner selections stay, so the next calculation
                // reuses the chosen units.
                inputEditText.setText("");
                resultTextView.setText("");
            }
        });

        // The framework attaches this view; the listeners keep references into it through the
        // fields.
        return rootView;
    }

}

/*
 * Converts a typed power value between the five units in the R.array.array_9 resource by
 * multiplying it by a factor from one of five static tables. onCreateView inflates the shared
 * detail layout, gives both spinners one adapter and attaches the Calc and Clear listeners. Calc
 * validates the text, switches on the source position to pick a table, indexes it by the target
 * position and shows "= " plus the product. Five cases, five tables and five entries per table
 * must match the resource's item count.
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
 * Only the view references are per instance; the five factor tables are static and shared.
 */
public class PowerFragment extends Fragment {

    private EditText inputEditText;
    private Spinner fromSpinner, toSpinner;
    private TextView resultTextView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The returned view is attached by the fragment framework, hence attachToRoot false.
        View rootView = inflater.inflate(R.layout.detail_fragment, container, false);

        String title = getResources().getString(R.string.list_9);
        getActivity().setTitle(title);
        inputEditText = (EditText) rootView.findViewById(R.id.mass_editText);
        resultTextView = (TextView) rootView.findViewById(R.id.mass_ans_textView);

        fromSpinner = (Spinner) rootView.findViewById(R.id.mass_Spinner);
        toSpinner = (Spinner) rootView.findViewById(R.id.to_mass_Spinner);

        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(),
                R.array.array_9, android.R.layout.simple_spinner_item);
        // One adapter for both spinners means each position names the same unit on either side.
        adapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
        fromSpinner.setAdapter(adapter);
        toSpinner.setAdapter(adapter);
        Button calcButton = (Button) rootView.findViewById(R.id.Calc_button);
        Button clearButton = (Button) rootView.findViewById(R.id.Clear_button);
        // A tap that ends in a toast leaves the previous result on screen.
        calcButton.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View view) {
                int fromUnit = fromSpinner.getSelectedItemPosition();
                int toUnit = toSpinner.getSelectedItemPosition();
                // A lone "." or "-" passes the empty checks below but is no number: it gets their
                // toast here, before Float.parseFloat would throw.
                try {
                    // Whitespace around a number is trimmed and accepted, while spaces alone
                    // become empty and throw here.
                    if (inputEditText.getText().length() != 0)
                        Float.parseFloat(inputEditText.getText().toString());
                } catch (NumberFormatException e) {
                    Toast.makeText(getActivity(), "Enter value", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only positions 0 to 4 have cases, so any other source position shows nothing.
                switch (fromUnit) {
                    case 0:
                        // Empty text shows a toast; non-numeric text was turned away above.
                        if (inputEditText.getText().length() == 0) {
                            Toast.makeText(getActivity(), "Enter value", Toast.LENGTH_SHORT).show();

                        } else {

                            float value = Float.parseFloat(inputEditText.getText().toString());
                            value *= factorsFromUnit0[toUnit];
                            // For example, 1 from position 0 to position 1 gives 1 * 0.001, shown
                            // as "= 0.001", while 1 from position 3 to position 1 falls below
                            // 0.001 and prints in E notation.
                            resultTextView.setText("= " + value);
                        }
                        break;
                    case 1:
                        if (inputEditText.getText().length() == 0) {
                            Toast.makeText(getActivity(), "Enter value", Toast.LENGTH_SHORT).show();

                        } else {

                            // Example: 2 from position 1 to position 0 gives 2 * 1000.0 = 2000.0.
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

                }
            }
        });
        // Empties both text views and leaves the spinners as they are.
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
        0.001f,
        0.0013410221f,
        44.25373f,
        0.056869026f

    };

    /**
     * This table mirrors factorsFromUnit0: 1000.0 here against 0.001 there.
     */
    public static final float[] factorsFromUnit1 = {
        1000.0f,
        1.0f,
        1.3410221f,
        44253.73f,
        56.869026f

    };

    /**
     * Example: 2 from position 2 to position 3 gives 2 * 33000.0 = 66000.0. Converting that back
     * with factorsFromUnit3[2] gives about 2, within float rounding.
     */
    public static final float[] factorsFromUnit2 = {
        745.6999f,
        0.7456999f,
        1.0f,
        33000.0f,
        42.407227f

    };

    public static final float[] factorsFromUnit3 = {
        0.022596966f,
        2.2596965e-05f,
        3.030303e-05f,
        1.0f,
        0.0012850674f

    };

    /**
     * This is the table for position 4, the last case; its own 1.0 is the final entry, at index 4.
     */
    public static final float[] factorsFromUnit4 = {
        17.584265f,
        0.017584264f,
        0.023580886f,
        778.16925f,
        1.0f

    };
}

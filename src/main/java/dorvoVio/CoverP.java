/*
 * Lets the user set a single value between 0.1 and 99.9, either with a slider or by typing into a
 * text field, and keeps the two in step. The slider holds tenths, from 1 to 999, and starts at
 * 500, which shows as 50.0. Moving the slider rewrites the field and, once a drag ends, notifies
 * the ValueChangeListeners. Typed text is applied on Enter or when the field loses focus; it is
 * clamped and written back. getCover parses the field as the current value.
 */
package dorvoVio;

import guiElements.Constants;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.openide.util.NbBundle;

public class CoverP extends JPanel {

    /**
     * Listeners receive no arguments and read the value back through getCover.
     */
    private List<ValueChangeListener> listeners;

    private JSlider coverSL;
    private JTextField coverValTF;

    public CoverP() {
        listeners = new ArrayList<>();
        initComponents();
    }

    private void initComponents() {
        this.setBorder(BorderFactory.createTitledBorder(NbBundle.getMessage(BandsP.class, "CoverP.border.title"))); // NOI18N

        GridBagLayout gbl = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();
        this.setLayout(gbl);

        gbc.anchor = GridBagConstraints.CENTER;
        gbc.fill = GridBagConstraints.NONE;
        gbc.insets = Constants.DEFAULT_INSETS;
        gbc.weightx = 0.0;
        gbc.weighty = 0.0;

        coverSL = new JSlider();
        // Major ticks count from the minimum, so spacing 249 draws them at 1, 250, 499, 748 and
        // 997. Text labels still appear only at the positions in the label table below.
        coverSL.setMajorTickSpacing(249);
        coverSL.setMinimum(1);
        coverSL.setMaximum(999);
        coverSL.setMinorTickSpacing(50);
        coverSL.setPaintLabels(true);
        coverSL.setPaintTicks(true);
        // Snapping is off, so every tenth in the range can be chosen.
        coverSL.setSnapToTicks(false);
        coverSL.setToolTipText(NbBundle.getMessage(BandsP.class, "CoverP.coverSL.toolTipText")); // NOI18N
        Hashtable<Integer, JLabel> coverSLlabelTable = new Hashtable<>();
        coverSLlabelTable.put(1, new JLabel("0.1"));
        coverSLlabelTable.put(500, new JLabel("50"));
        coverSLlabelTable.put(999, new JLabel("99.9"));
        coverSL.setLabelTable(coverSLlabelTable);
        // Set before the change listener is attached, so this raises no notification and the field
        // below is created with the matching text.
        coverSL.setValue(500);

        gbc.gridx = 0;
        gbc.gridy = 0;
        gbl.setConstraints(coverSL, gbc);
        this.add(coverSL);

        coverValTF = new JTextField("50.0", 4);
        coverValTF.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                updateCoverSLValue();
            }

        });
        // Losing focus applies the text as well, so a value typed without pressing Enter is still
        // taken up.
        coverValTF.addFocusListener(new FocusListener() {

            @Override
            public void focusGained(FocusEvent e) {}

            @Override
            public void focusLost(FocusEvent e) {
                updateCoverSLValue();
            }

        });
        gbc.gridx = 1;
        gbc.gridy = 0;
        gbl.setConstraints(coverValTF, gbc);
        this.add(coverValTF);

        coverSL.addChangeListener(new CoverChangeListener(coverValTF));
    }

    public void addValueChangeListener(ValueChangeListener listener) {
        listeners.add(listener);
    }

    private void notifyListeners() {
        for (ValueChangeListener listener : listeners)
            listener.valueChanged();
    }

    /**
     * Multiplies the text by 10, truncates and clamps it to the slider range, e.g. "12.34" gives
     * 123, "150" gives 999 and "0" gives 1. Unparsable text falls back to 50 after an error
     * dialog. The field then shows the value the slider was set to, also when the slider does not
     * move.
     */
    private void updateCoverSLValue() {
        Float newVal = 0f;
        try {
            newVal = Float.parseFloat(coverValTF.getText());
        } catch (NumberFormatException ex) {
            newVal = 50f;
            JOptionPane.showMessageDialog(
                    CoverP.this,
                    "Wrong number format!",
                    "Wrong input",
                    JOptionPane.ERROR_MESSAGE);
        }
        newVal *= 10;
        int intVal = newVal.intValue();
        intVal = Math.max(intVal, 1);
        intVal = Math.min(intVal, 999);
        // If the position changes, this fires CoverChangeListener, which rewrites the field and
        // notifies listeners. If the position stays the same, no listener is told.
        coverSL.setValue(intVal);
        coverValTF.setText("" + intVal/10.0);
    }

    /**
     * Reads the field, not the slider, so text that has been typed but not yet applied is what
     * gets returned. Unparsable text throws NumberFormatException.
     */
    public float getCover() {
        return Float.parseFloat(coverValTF.getText());
    }

    private class CoverChangeListener implements ChangeListener {

        private JTextField valueTF;

        public CoverChangeListener(JTextField valueTF) {
            this.valueTF = valueTF;
        }

        @Override
        public void stateChanged(ChangeEvent e) {
            JSlider slider = (JSlider) e.getSource();
            // For example, position 123 becomes "12.3".
            valueTF.setText("" + slider.getValue()/10.0);
            if (!slider.getValueIsAdjusting())
                notifyListeners();
        }
    }

}

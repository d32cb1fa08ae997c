/*
 * Builds a titled grid of five rows, one each for the delta, theta, alpha, beta and gamma bands,
 * and each row has a localized label, a slider and a readout label. Slider positions are integers
 * in hundredths, so position 250 is shown as 2.5. A shared inner listener class updates a row's
 * readout on every move and notifies the registered ValueChangeListeners once a drag ends.
 * getSetBands turns the five positions back into floats and appends a fixed top value. The result
 * is always non-decreasing, because each slider's range starts where the previous one ends.
 */
package dorvoVio;

import guiElements.Constants;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.openide.awt.Mnemonics;
import org.openide.util.NbBundle;

public class BandsP extends JPanel {

    /**
     * Filled through addValueChangeListener. The callback takes no arguments, so listeners must
     * read the new values back, for example through getSetBands.
     */
    private List<ValueChangeListener> listeners;

    private JLabel deltaLB;
    private JSlider deltaSL;
    private JLabel deltaValLB;
    private JLabel thetaLB;
    private JSlider thetaSL;
    private JLabel thetaValLB;
    private JLabel alphaLB;
    private JSlider alphaSL;
    private JLabel alphaValLB;
    private JLabel betaLB;
    private JSlider betaSL;
    private JLabel betaValLB;
    private JLabel gammaLB;
    private JSlider gammaSL;
    private JLabel gammaValLB;

    public BandsP() {
        listeners = new ArrayList<>();
        initComponents();
    }

    private void initComponents() {
        this.setBorder(BorderFactory.createTitledBorder(NbBundle.getMessage(BandsP.class, "BandsP.border.title"))); // NOI18N

        GridBagLayout gbl = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();
        this.setLayout(gbl);

        // delta band

        gbc.anchor = GridBagConstraints.CENTER;
        // These constraints are shared by all fifteen components. Only gridx and gridy change
        // later, so the center anchor, default insets and zero weights apply to every cell.
        gbc.fill = GridBagConstraints.NONE;
        gbc.insets = Constants.DEFAULT_INSETS;
        gbc.weightx = 0.0;
        gbc.weighty = 0.0;

        gbc.gridx = 0;
        gbc.gridy = 0;
        deltaLB = new JLabel();
        Mnemonics.setLocalizedText(deltaLB, NbBundle.getMessage(BandsP.class, "BandsP.deltaLB.text")); // NOI18N
        gbl.setConstraints(deltaLB, gbc);
        this.add(deltaLB);

        deltaSL = new JSlider();
        // Positions are hundredths, so the range 100 to 400 reads as 1 to 4. Snapping lands on the
        // 25 minor spacing, which gives steps of 0.25.
        deltaSL.setMajorTickSpacing(100);
        deltaSL.setMinimum(100);
        deltaSL.setMaximum(400);
        deltaSL.setMinorTickSpacing(25);
        deltaSL.setPaintLabels(true);
        deltaSL.setPaintTicks(true);
        deltaSL.setSnapToTicks(true);
        deltaSL.setToolTipText(NbBundle.getMessage(BandsP.class, "BandsP.deltaSL.toolTipText")); // NOI18N
        // Custom labels replace the automatic numeric ones so the scale reads in whole units
        // rather than hundredths. Each key must be a position inside the slider's range.
        Hashtable<Integer, JLabel> deltaSLlabelTable = new Hashtable<>();
        deltaSLlabelTable.put(100, new JLabel("1"));
        deltaSLlabelTable.put(250, new JLabel("2.5"));
        deltaSLlabelTable.put(400, new JLabel("4"));
        deltaSL.setLabelTable(deltaSLlabelTable);
        gbc.gridx = 1;
        gbc.gridy = 0;
        gbl.setConstraints(deltaSL, gbc);
        this.add(deltaSL);

        // Starts as "1" because raising the minimum to 100 also pulled the slider value up to 100.
        // After the first move the listener writes a double text such as "1.0".
        deltaValLB = new JLabel("1");
        // A fixed preferred size keeps the third column from resizing when the text grows, for
        // example from "1" to "2.25".
        deltaValLB.setPreferredSize(new Dimension(45, 30));
        deltaValLB.setAlignmentX(0.5f);
        gbc.gridx = 2;
        gbc.gridy = 0;
        gbl.setConstraints(deltaValLB, gbc);
        this.add(deltaValLB);

        // Attached only after the range setup, so setting the minimum and maximum above raises no
        // notifications.
        deltaSL.addChangeListener(new BandChangeListener(deltaValLB));

        // theta band

        gbc.gridx = 0;
        gbc.gridy = 1;
        thetaLB = new JLabel();
        Mnemonics.setLocalizedText(thetaLB, NbBundle.getMessage(BandsP.class, "BandsP.thetaLB.text")); // NOI18N
        gbl.setConstraints(thetaLB, gbc);
        this.add(thetaLB);

        thetaSL = new JSlider();
        thetaSL.setMajorTickSpacing(100);
        // The range starts at the delta maximum, so delta can never exceed theta. The same
        // chaining holds between the alpha, beta and gamma ranges below.
        thetaSL.setMinimum(400);
        thetaSL.setMaximum(800);
        thetaSL.setMinorTickSpacing(25);
        thetaSL.setPaintLabels(true);
        thetaSL.setPaintTicks(true);
        thetaSL.setSnapToTicks(true);
        thetaSL.setToolTipText(NbBundle.getMessage(BandsP.class, "BandsP.thetaSL.toolTipText")); // NOI18N
        Hashtable<Integer, JLabel> thetaSLlabelTable = new Hashtable<>();
        thetaSLlabelTable.put(400, new JLabel("4"));
        thetaSLlabelTable.put(600, new JLabel("6"));
        thetaSLlabelTable.put(800, new JLabel("8"));
        thetaSL.setLabelTable(thetaSLlabelTable);
        gbc.gridx = 1;
        gbc.gridy = 1;
        gbl.setConstraints(thetaSL, gbc);
        this.add(thetaSL);

        thetaValLB = new JLabel("4");
        thetaValLB.setPreferredSize(new Dimension(45, 30));
        thetaValLB.setAlignmentX(0.5f);
        gbc.gridx = 2;
        gbc.gridy = 1;
        gbl.setConstraints(thetaValLB, gbc);
        this.add(thetaValLB);

        thetaSL.addChangeListener(new BandChangeListener(thetaValLB));

        // alpha band

        gbc.gridx = 0;
        gbc.gridy = 2;
        alphaLB = new JLabel();
        Mnemonics.setLocalizedText(alphaLB, NbBundle.getMessage(BandsP.class, "BandsP.alphaLB.text")); // NOI18N
        gbl.setConstraints(alphaLB, gbc);
        this.add(alphaLB);

        alphaSL = new JSlider();
        alphaSL.setMajorTickSpacing(100);
        alphaSL.setMinimum(800);
        alphaSL.setMaximum(1200);
        alphaSL.setMinorTickSpacing(25);
        alphaSL.setPaintLabels(true);
        alphaSL.setPaintTicks(true);
        alphaSL.setSnapToTicks(true);
        alphaSL.setToolTipText(NbBundle.getMessage(BandsP.class, "BandsP.alphaSL.toolTipText")); // NOI18N
        Hashtable<Integer, JLabel> alphaSLlabelTable = new Hashtable<>();
        alphaSLlabelTable.put(800, new JLabel("8"));
        alphaSLlabelTable.put(1000, new JLabel("10"));
        alphaSLlabelTable.put(1200, new JLabel("12"));
        alphaSL.setLabelTable(alphaSLlabelTable);
        gbc.gridx = 1;
        gbc.gridy = 2;
        gbl.setConstraints(alphaSL, gbc);
        this.add(alphaSL);

        alphaValLB = new JLabel("8");
        alphaValLB.setPreferredSize(new Dimension(45, 30));
        alphaValLB.setAlignmentX(0.5f);
        gbc.gridx = 2;
        gbc.gridy = 2;
        gbl.setConstraints(alphaValLB, gbc);
        this.add(alphaValLB);

        alphaSL.addChangeListener(new BandChangeListener(alphaValLB));

        // beta band

        gbc.gridx = 0;
        gbc.gridy = 3;
        betaLB = new JLabel();
        Mnemonics.setLocalizedText(betaLB, NbBundle.getMessage(BandsP.class, "BandsP.betaLB.text")); // NOI18N
        gbl.setConstraints(betaLB, gbc);
        this.add(betaLB);

        betaSL = new JSlider();
        betaSL.setMajorTickSpacing(100);
        betaSL.setMinimum(1200);
        betaSL.setMaximum(3000);
        // Minor spacing is 50 here, so beta snaps in steps of 0.5 across its wider 12 to 30 range.
        betaSL.setMinorTickSpacing(50);
        betaSL.setPaintLabels(true);
        betaSL.setPaintTicks(true);
        betaSL.setSnapToTicks(true);
        betaSL.setToolTipText(NbBundle.getMessage(BandsP.class, "BandsP.betaSL.toolTipText")); // NOI18N
        Hashtable<Integer, JLabel> betaSLlabelTable = new Hashtable<>();
        betaSLlabelTable.put(1200, new JLabel("12"));
        betaSLlabelTable.put(1800, new JLabel("18"));
        betaSLlabelTable.put(2400, new JLabel("24"));
        betaSLlabelTable.put(3000, new JLabel("30"));
        betaSL.setLabelTable(betaSLlabelTable);
        gbc.gridx = 1;
        gbc.gridy = 3;
        gbl.setConstraints(betaSL, gbc);
        this.add(betaSL);

        betaValLB = new JLabel("12");
        betaValLB.setPreferredSize(new Dimension(45, 30));
        betaValLB.setAlignmentX(0.5f);
        gbc.gridx = 2;
        gbc.gridy = 3;
        gbl.setConstraints(betaValLB, gbc);
        this.add(betaValLB);

        betaSL.addChangeListener(new BandChangeListener(betaValLB));

        // gamma band

        gbc.gridx = 0;
        gbc.gridy = 4;
        gammaLB = new JLabel();
        Mnemonics.setLocalizedText(gammaLB, NbBundle.getMessage(BandsP.class, "BandsP.gammaLB.text")); // NOI18N
        gbl.setConstraints(gammaLB, gbc);
        this.add(gammaLB);

        gammaSL = new JSlider();
        gammaSL.setMajorTickSpacing(100);
        gammaSL.setMinimum(3000);
        gammaSL.setMaximum(3500);
        gammaSL.setMinorTickSpacing(25);
        gammaSL.setPaintLabels(true);
        gammaSL.setPaintTicks(true);
        gammaSL.setSnapToTicks(true);
        gammaSL.setToolTipText(NbBundle.getMessage(BandsP.class, "BandsP.gammaSL.toolTipText")); // NOI18N
        Hashtable<Integer, JLabel> gammaSLlabelTable = new Hashtable<>();
        gammaSLlabelTable.put(3000, new JLabel("30"));
        gammaSLlabelTable.put(3250, new JLabel("32,5"));
        gammaSLlabelTable.put(3500, new JLabel("35"));
        gammaSL.setLabelTable(gammaSLlabelTable);
        gbc.gridx = 1;
        gbc.gridy = 4;
        gbl.setConstraints(gammaSL, gbc);
        this.add(gammaSL);

        gammaValLB = new JLabel("30");
        gammaValLB.setPreferredSize(new Dimension(45, 30));
        gammaValLB.setAlignmentX(0.5f);
        gbc.gridx = 2;
        gbc.gridy = 4;
        gbl.setConstraints(gammaValLB, gbc);
        this.add(gammaValLB);

        gammaSL.addChangeListener(new BandChangeListener(gammaValLB));
    }

    /**
     * Duplicates are not filtered, so a listener added twice is called twice per change.
     */
    public void addValueChangeListener(ValueChangeListener listener) {
        listeners.add(listener);
    }
    
    /**
     * Calls listeners in registration order on the thread that changed the slider.
     */
    private void notifyListeners() {
        for (ValueChangeListener listener : listeners)
            listener.valueChanged();
    }
    
    /**
     * One instance per slider, bound to that row's readout label. The slider itself is taken from
     * the event source, so the same class serves all five rows.
     */
    private class BandChangeListener implements ChangeListener {

        private JLabel valueLB;

        public BandChangeListener(JLabel valueLB) {
            this.valueLB = valueLB;
        }

        @Override
        public void stateChanged(ChangeEvent e) {
            JSlider slider = (JSlider) e.getSource();
            // For example, position 225 becomes the text "2.25". The readout follows the knob live
            // even during a drag.
            valueLB.setText("" + slider.getValue()/100.0);
            // While the user drags, only the readout changes. Listeners hear about it once, on
            // release, instead of once per step. A programmatic setValue is not adjusting, so it
            // notifies right away.
            if (!slider.getValueIsAdjusting())
                notifyListeners();
        }
    }

    /**
     * Returns a new array on each call. With untouched sliders it is {1, 4, 8, 12, 30, 40}.
     * Indices 0 to 4 follow the row order, and index 5 is the fixed top value.
     */
    public float[] getSetBands() {
        float[] result = new float[6];
        result[0] = deltaSL.getValue()/100.0f;
        result[1] = thetaSL.getValue()/100.0f;
        result[2] = alphaSL.getValue()/100.0f;
        result[3] = betaSL.getValue()/100.0f;
        result[4] = gammaSL.getValue()/100.0f;
        result[5] = 40.0f; // always constant top frequency
        return result;
    }

}

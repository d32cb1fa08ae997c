/*
 * Shows one check box per channel name in a titled grid four boxes wide, and every box starts
 * checked. Each toggle notifies the registered ValueChangeListeners. Those listeners can read the
 * selection back as a boolean array in name order, or count the checked boxes.
 */
package dorvoVio;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

public class ChannelsP extends JPanel {

    private static int NUMBER_OF_COLUMNS = 4;

    private List<ValueChangeListener> listeners;

    private JCheckBox channelChBs[];

    public ChannelsP(String header, String[] channelNames) {
        listeners = new ArrayList<>();
        this.setBorder(BorderFactory.createTitledBorder(null, header, TitledBorder.LEFT, TitledBorder.TOP));

        GridBagLayout gbl = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();
        this.setLayout(gbl);

        // The row count is the length divided by four, rounded up by adding 0.9 and truncating.
        // For example, 10 names give 2.5 + 0.9 = 3.4, so 3 rows, while 8 names give 2.9, so 2
        // rows. With no names there are no rows.
        int lines = (int) (((double) channelNames.length)/NUMBER_OF_COLUMNS + 0.9);
        channelChBs = new JCheckBox[channelNames.length];

        gbc.gridx = 0;
        gbc.gridy = 0;
        for (int i = 0; i < lines; i++) {
            gbc.gridx = i;
            for (int j = 0; j < NUMBER_OF_COLUMNS; j++) {
                gbc.gridy = j;
                int pos = i*NUMBER_OF_COLUMNS + j;
                // Ends the last row early once the names run out, so the final row may hold fewer
                // than four boxes.
                if (pos >= channelNames.length)
                    break;
                channelChBs[pos] = new JCheckBox(channelNames[pos], true);
                channelChBs[pos].addItemListener(new ItemListener() {
                    @Override
                    public void itemStateChanged(ItemEvent e) {
                        notifyListeners();
                    }
                });
                // The outer index i is the row and the inner index j is the column. For example,
                // position 5 lands in column 1 of row 1. The assignments at the loop heads are
                // overwritten here.
                gbc.gridx = j;
                gbc.gridy = i;
                gbl.setConstraints(channelChBs[pos], gbc);
                this.add(channelChBs[pos]);
            }
        }

    }

    public void addValueChangeListener(ValueChangeListener listener) {
        listeners.add(listener);
    }

    private void notifyListeners() {
        for (ValueChangeListener listener : listeners)
            listener.valueChanged();
    }

    /**
     * Index i matches channelNames[i] as passed to the constructor.
     */
    public boolean[] getData() {
        boolean[] result = new boolean[channelChBs.length];
        for (int i = 0; i < result.length; i++) {
            result[i] = channelChBs[i].isSelected();
        }
        return result;
    }

    /**
     * Equals the number of true entries in getData.
     */
    public int getNumberOfChecked() {
        int count = 0;
        for (JCheckBox jCheckBox : channelChBs) {
            if (jCheckBox.isSelected())
                count++;
        }
        return count;
    }

}

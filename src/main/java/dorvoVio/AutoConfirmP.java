/*
 * A bordered panel that holds a localized label above an on/off switch deciding whether edits are
 * applied immediately. Turning the switch on disables the parent's confirm button and asks the
 * parent to apply pending changes at once. Turning it off enables the button again.
 * isAutoConfirming reports the current mode to code outside the panel.
 */
package dorvoVio;

import guiElements.Constants;
import guiElements.SwitchBox;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.openide.awt.Mnemonics;
import org.openide.util.NbBundle;

public class AutoConfirmP extends JPanel {

    /**
     * Back-reference used only by the switch listener to toggle the confirm button and trigger
     * confirmation.
     */
    private MainP parent;

    private JLabel autoConfirmLB;
    private SwitchBox autoConfirmSwB;

    public AutoConfirmP(MainP parent) {
        this.parent = parent;
        initComponents();
    }

    private void initComponents() {
        this.setBorder(BorderFactory.createEtchedBorder());

        GridBagLayout gbl = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();
        this.setLayout(gbl);
        
        gbc.anchor = GridBagConstraints.CENTER;
        gbc.fill = GridBagConstraints.NONE;
        gbc.insets = Constants.DEFAULT_INSETS;
        gbc.weightx = 0.0;
        gbc.weighty = 0.0;
        autoConfirmLB = new JLabel();
        Mnemonics.setLocalizedText(autoConfirmLB, NbBundle.getMessage(AutoConfirmP.class, "AutoConfirmP.autoConfirmLB.text")); // NOI18N
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbl.setConstraints(autoConfirmLB, gbc);
        this.add(autoConfirmLB);

        autoConfirmSwB = new SwitchBox(NbBundle.getMessage(AutoConfirmP.class, "SwitchBox.onText"),
                                            NbBundle.getMessage(AutoConfirmP.class, "SwitchBox.offText"));
        // Runs on every toggle. The confirm button is enabled exactly while auto-confirm is off,
        // and switching on applies changes at once so nothing stays pending.
        autoConfirmSwB.addItemListener(new ItemListener() {
                    @Override
                    public void itemStateChanged(ItemEvent e) {
                        parent.enableConfirmButton(!autoConfirmSwB.isSelected());
                        if (autoConfirmSwB.isSelected())
                            parent.confirmChanges();
                    }
        });
        // Row 1, directly under the label in the same column; the other constraints carry over
        // from the label.
        gbc.gridx = 0;
        gbc.gridy = 1;
        gbl.setConstraints(autoConfirmSwB, gbc);
        this.add(autoConfirmSwB);
    }

    /**
     * Reads the switch state live, so the answer follows the latest toggle without any caching.
     */
    public boolean isAutoConfirming() {
        return autoConfirmSwB.isSelected();
    }

}

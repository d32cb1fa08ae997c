package dorvoVio;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.SoftBevelBorder;

import org.openide.awt.Mnemonics;
import org.openide.util.NbBundle;

/**
 * This panel is only an information class showing user that no device is
 * selected for this panel.
 *
 */
public class NoDeviceP extends JPanel
{

    // Variables declaration - do not modify                
    private JLabel jLabel1;
    private JLabel jLabel2;
    // End of variables declaration                 

    /**
     * Creates new panel.
     */
    public NoDeviceP()
    {
        initComponents();
    }

    /**
     * Initializes GUI components
     */
    private void initComponents()
    {

        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        // The raised bevel border frames the message panel.
        this.setBorder(new SoftBevelBorder(SoftBevelBorder.RAISED));
        setLayout(new GridBagLayout());

        // Both labels use the same bold 24-point font.
        jLabel1.setFont(new Font("Tahoma", Font.BOLD, 24)); // NOI18N
        // Mnemonics takes an ampersand in the text, if present, as the mnemonic marker and removes
        // it from the shown text.
        Mnemonics.setLocalizedText(jLabel1, NbBundle
            .getMessage(NoDeviceP.class,
                "NoDeviceP.jLabel1.text")); // NOI18N
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        add(jLabel1, gridBagConstraints);

        jLabel2.setFont(new Font("Tahoma", Font.BOLD, 24)); // NOI18N
        Mnemonics.setLocalizedText(jLabel2, NbBundle
            .getMessage(NoDeviceP.class,
                "NoDeviceP.jLabel2.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        // gridy 1 puts the second label under the first in column 0.
        gridBagConstraints.gridy = 1;
        add(jLabel2, gridBagConstraints);
    }

}

/*
 * A NetBeans window, opened at startup in the explorer area and listed under the Window menu, that
 * swaps between a no-device panel and a scrollable settings panel. It starts on the no-device
 * panel, and setState moves between the two. Construction also creates a Communicator kept in a
 * static field and registers the settings panel on it for IDeviceChange. Other code reaches that
 * Communicator through getCommunicator.
 */
package dorvoVio;

import communicator.Communicator;

import interfaces.IDeviceChange;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Properties;

import javax.swing.JComponent;
import javax.swing.JScrollPane;

import org.netbeans.api.settings.ConvertAsProperties;
import org.openide.awt.ActionID;
import org.openide.awt.ActionReference;
import org.openide.windows.TopComponent;

/**
 * Top component holding the Fourier transform settings.
 */
@ConvertAsProperties(dtd = "-//dorvoVio//DorvoVio//EN", autostore = false)
@TopComponent.Description(
        preferredID = "DorvoVioTopComponent",
        persistenceType = TopComponent.PERSISTENCE_ALWAYS
)
@TopComponent.Registration(mode = "explorer", openAtStartup = true)
@ActionID(category = "Window", id = "dorvoVio.DorvoVioTopComponent")
@ActionReference(path = "Menu/Window")
@TopComponent.OpenActionRegistration(displayName = "#CTL_DorvoVioAction", preferredID = "DorvoVioTopComponent")
public final class DorvoVioTopComponent extends TopComponent {

    /**
     * Static, so each construction replaces it. getCommunicator returns the one from the most
     * recently created instance, or null before any instance exists.
     */
    private static Communicator communicator;

    public enum State {
        NO_DEVICE,
        READY
    };

    private JScrollPane jScrollPane1;
    private MainP mainP1;
    private NoDeviceP noDeviceP1;

    public DorvoVioTopComponent() {
        initComponents();
        setName(Bundle.CTL_DorvoVioTopComponent());
        setToolTipText(Bundle.HINT_DorvoVioTopComponent());

        communicator = new Communicator();
        // Must follow initComponents, which creates mainP1.
        communicator.addDoer(IDeviceChange.class, mainP1);
    }

    public static Communicator getCommunicator() {
        return communicator;
    }

    /**
     * Removes the panel for the other state and adds the one for the requested state. revalidate
     * and repaint are needed because the component tree changes while the window may already be
     * showing.
     */
    public void setState(State state) {
        JComponent oldComp = null, newComp = null;
        if (state == State.NO_DEVICE) {
            oldComp = jScrollPane1;
            newComp = noDeviceP1;
        } else if (state == State.READY) {
            oldComp = noDeviceP1;
            newComp = jScrollPane1;
        }

        remove(oldComp);
        // Only one child is present at a time, so using cell 0,0 instead of the initial 1,1
        // changes nothing visible. Weights of 1 with BOTH let the panel fill the window.
        GridBagConstraints gbc = new GridBagConstraints(0, 0, 1, 1, 1, 1, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0);
        add(newComp, gbc);
        revalidate();
        repaint();
    }

    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jScrollPane1 = new javax.swing.JScrollPane();
        // Receives this component as its parent.
        mainP1 = new dorvoVio.MainP(this);
        noDeviceP1 = new dorvoVio.NoDeviceP();

        jScrollPane1.setViewportView(mainP1);

        setLayout(new java.awt.GridBagLayout());

        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        // Only the no-device panel is added here, so the window opens in the NO_DEVICE look. The
        // scroll pane appears only through setState(READY).
        add(noDeviceP1, gridBagConstraints);
    }// </editor-fold>//GEN-END:initComponents

    @Override
    public void componentOpened() {
    }

    @Override
    public void componentClosed() {
    }

    /**
     * Used by the ConvertAsProperties persistence declared on the class; only a version marker is
     * written.
     */
    void writeProperties(Properties p) {
        p.setProperty("version", "1.0");
    }

    void readProperties(Properties p) {
        p.getProperty("version");
    }

}

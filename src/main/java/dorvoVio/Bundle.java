/*
 * Static accessors that look up the window's action name, title and tooltip in this package's
 * resource bundle by fixed keys. The class cannot be instantiated.
 */
package dorvoVio;

import org.openide.util.NbBundle;

class Bundle {

    static String CTL_DorvoVioAction() {
        return NbBundle.getMessage(Bundle.class, "CTL_DorvoVioAction");
    }

    static String CTL_DorvoVioTopComponent() {
        return NbBundle.getMessage(Bundle.class, "CTL_DorvoVioTopComponent");
    }

    static String HINT_DorvoVioTopComponent() {
        return NbBundle.getMessage(Bundle.class, "HINT_DorvoVioTopComponent");
    }

    private Bundle() {}
}

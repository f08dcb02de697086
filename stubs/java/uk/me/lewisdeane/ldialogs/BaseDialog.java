// Stand-in for ldialogs' BaseDialog (uk.me.lewisdeane.ldialogs), which no registry serves: the
// Dialog that CustomDialog builds on, with the text alignments its Builder takes.
package uk.me.lewisdeane.ldialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;

public class BaseDialog extends Dialog {

    public enum Alignment {
        CENTER(Gravity.CENTER_HORIZONTAL);

        final int gravity;

        Alignment(int gravity) {
            this.gravity = gravity;
        }
    }

    public BaseDialog(Context context) {
        super(context);
    }
}

// Stand-in for the FancyButtons library's FancyButton, which no package registry here serves:
// a plain button view, with only what the app uses of it.
package mehdi.sakout.fancybuttons;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class FancyButton extends Button {

    public FancyButton(Context context) {
        super(context);
    }

    /**
     * Hands attrs to a plain Button, so FancyButton's own styling attributes go unread, unlike the
     * library, which reads and applies them.
     */
    public FancyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

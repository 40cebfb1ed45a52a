/*
 * Application class with no behaviour beyond the platform default.
 */
package zenratra.com.ginotepad.form;

import android.app.Application;

public class GINodepadApplication extends Application
{
}

// Stand-in for the Cocos2d-x engine's activity, which can't be had here: a plain Activity, so that
// MainActivity builds and starts. The engine's surface and script runtime are not rebuilt.
package org.cocos2dx.javascript;

import android.app.Activity;

public class AppActivity extends Activity {
}

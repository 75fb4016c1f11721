// Stand-in for Unity's player activity: the Unity engine is not served by any registry, so this
// plain Activity only lets MainActivity start; it renders no game.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayerActivity extends Activity {
}

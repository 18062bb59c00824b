// Stand-in for the host player's preferences: when feed videos play by themselves (0 on any network, 1 on Wi-Fi
// only, 2 never), kept in the preference "video_play_type"; Wi-Fi only by default.
package com.calbedor.videoplayer.utils;

import android.content.Context;

public class VideoDefinitionSPreferences {
    public static final String PREFERENCES = "video_definition";
    public static final String KEY_PLAY_TYPE = "video_play_type";

    public static int getVideoPlayType(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getInt(KEY_PLAY_TYPE, 1);
    }
}

/*
 * Creates AudioSession sources in three ways: by name with a Context, by resource id with a volume
 * profile, or from a file with a volume profile and a SourceType.
 */
package com.google.android.libraries.navigation.internal.audio;

import android.content.Context;
import android.content.res.Resources;

import com.google.android.libraries.navigation.internal.uw.VolumeProfile;

import java.io.File;

public interface SoundSourceFactory {
    AudioSession createFromName(Context context, String fileName);

    AudioSession createFromResource(Resources resources, int resourceId, VolumeProfile volume);

    AudioSession createFromFile(File file, VolumeProfile volume, SourceType sourceType);
}

package sound;

import com.demon.fmodsound.FmodSound;

/**
 * The voices of the voice changer: the FMOD mode of each and its label, which is shown in the grid
 * and added to the saved file's name.
 */
public enum VoiceType {
    /**
     * The labels also go into saved file names, so renaming a label changes the names of files
     * saved afterwards.
     */
    NORMAL(FmodSound.MODE_NORMAL, "Normal"),
    CHILD(FmodSound.MODE_CHILD, "Child"),
    UNCLE(FmodSound.MODE_UNCLE, "Uncle"),
    ROBOT(FmodSound.MODE_ROBOT, "Robot"),
    FUNNY(FmodSound.MODE_FUNNY, "Funny"),
    ECHO(FmodSound.MODE_ECHO, "Echo"),
    CHORUS(FmodSound.MODE_CHORUS, "Chorus"),
    HORROR(FmodSound.MODE_HORROR, "Horror");

    public final int mode;
    public final String label;

    VoiceType(int mode, String label) {
        this.mode = mode;
        this.label = label;
    }
}

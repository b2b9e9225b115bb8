/*
 * Maps a fixed set of integer codes to other integers and returns 0 for any code not listed.
 */
package unnamed;

public final class CodeMapper {
    public final int code;

    public CodeMapper(int i) {
        this.code = i;
    }

    /**
     * For example, code 23 returns 15, while code 3 returns 0.
     */
    public final int mapToValue() {
        switch (this.code) {
            case 2:
                return 10;
            case 5:
                return 11;
            case 22:
                return 1073741824;
            case 23:
                return 15;
            case 29:
                return 12;
            case 42:
                return 16;
            default:
                return 0;
        }
    }
}

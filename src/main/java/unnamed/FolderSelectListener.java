package unnamed;

/** Told the folder picked in a folder selector (by its server name). */
public interface FolderSelectListener {
    void onFolderSelected(String folderName);
}

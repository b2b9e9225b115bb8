package unnamed;

/** The screen an attachment download reports to. */
public interface ActivityContract {
    void onDownloadComplete(String filePath);

    void resetToDownloadState();
}

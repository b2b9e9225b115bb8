package unnamed;

import androidx.room.RoomDatabase;

/**
 * Data access for the Signature table (EmailDatabase.signatureDao()). Nothing reads or writes
 * the table yet; the signature is kept in the Account row.
 */
public final class SignatureDao {
    public final RoomDatabase db;

    public SignatureDao(RoomDatabase db) {
        this.db = db;
    }
}

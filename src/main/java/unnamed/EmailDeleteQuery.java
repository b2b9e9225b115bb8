/*
 * Deletes the Email row matching an email's id and folder name, binding the two fields to the
 * statement's 1-based placeholders.
 */
package unnamed;

import com.obmevik.emailavn.data.entity.Email;

public final class EmailDeleteQuery extends Preconditions {
    @Override
    public final String createQuery() {
        return "DELETE FROM `Email` WHERE `emailId` = ? AND `folderName` = ?";
    }

    @Override
    public final void bind(ColumnCursor columnCursor, Object object) {
        Email email = (Email) object;
        // A null field binds SQL NULL, which = never matches, so such an email deletes no row.
        if (email.emailId == null) {
            columnCursor.bindNull(1);
        } else {
            columnCursor.bindString(1, email.emailId);
        }

        String fullName = email.folderName;

        if(fullName == null){
            columnCursor.bindNull(2);
        }else{
            columnCursor.bindString(2, fullName);
        }
    }
}

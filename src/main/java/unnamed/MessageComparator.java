package unnamed;

import com.obmevik.emailavn.data.entity.Email;

import java.util.Comparator;

/** Orders parsed emails newest first. */
public final class MessageComparator implements Comparator<Object> {
    @Override
    public int compare(Object a, Object b) {
        return Long.compare(((Email) b).dateLong, ((Email) a).dateLong);
    }
}

package unnamed;

import com.obmevik.emailavn.data.entity.Email;

/** Told when a mail of the list is tapped. */
public interface MailItemListener {
    void onMailClick(Email mail);
}

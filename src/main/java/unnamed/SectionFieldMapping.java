/*
 * Value pair of a section and a custom event field, equal when both parts match. The section may
 * be null, but the field must not be.
 */
package unnamed;

import com.facebook.appevents.cloudbridge.ConversionsAPICustomEventField;
import com.facebook.appevents.cloudbridge.ConversionsAPISection;
import kotlin.jvm.internal.Intrinsics;

public final class SectionFieldMapping {
  public final ConversionsAPISection section;
  public final ConversionsAPICustomEventField field;

  public SectionFieldMapping(
      ConversionsAPISection section,
      ConversionsAPICustomEventField field) {
    // Only the field is checked, and a null section is handled in hashCode with 0.
    Intrinsics.checkNotNullParameter(field, "field");
    this.section = section;
    this.field = field;
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof SectionFieldMapping)) {
      return false;
    } else {
      SectionFieldMapping mapping = (SectionFieldMapping)other;
      // Both parts are compared by identity (==), not with equals.
      if (this.section != mapping.section) {
        return false;
      } else {
        return this.field == mapping.field;
      }
    }
  }

  public int hashCode() {
    int sectionHash = this.section == null ? 0 : this.section.hashCode();
    // With a null section, the hash is just field.hashCode(), because 0 * 31 adds nothing.
    return sectionHash * 31 + this.field.hashCode();
  }

  public String toString() {
    return "SectionCustomEventFieldMapping(section=" + this.section + ", field=" + this.field + ")";
  }
}

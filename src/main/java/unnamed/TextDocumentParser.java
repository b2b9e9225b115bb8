/*
 * Reads one JSON object describing a text document into a TextDocument, matching each key by its
 * index in NAMES. Keys may come in any order; unknown keys are skipped along with their values,
 * and absent keys keep their defaults. Only the box position and size are multiplied by scale;
 * font size, line height, baseline shift, tracking and stroke width are stored as read.
 */
package unnamed;

import android.graphics.PointF;

public final class TextDocumentParser implements JsonValueParser
{
    public static final TextDocumentParser INSTANCE;
    public static final KeyNames NAMES;
    
    static {
        INSTANCE = new TextDocumentParser();
        // The position of each name here is its case number in parse; for example, j is 3 and sz
        // is 12. Adding a key means appending it here and adding a matching case.
        NAMES = KeyNames.of("t", "f", "s", "j", "tr", "lh", "ls", "fc", "sc", "sw", "of", "ps", "sz");
    }
    
    @Override
    public final Object parse(final JsonStreamReader reader, final float scale) {
        reader.beginObject();
        String text = null;
        float size = 0.0f;
        float lineHeight = 0.0f;
        float baselineShift = 0.0f;
        float strokeWidth = 0.0f;
        int tracking = 0;
        int fillColor = 0;
        int strokeColor = 0;
        // Defaults used when a key is absent: stroke drawn over fill and justification 3. Numbers
        // and colors default to zero, and text, font and boxes to null.
        boolean strokeOverFill = true;
        int justification = 3;
        String fontName = null;
        PointF boxPosition = null;
        PointF boxSize = null;
        // A key that appears twice keeps its last value, since each case simply overwrites its
        // local.
        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0: {
                    text = reader.nextString();
                    break;
                }
                case 1: {
                    fontName = reader.nextString();
                    break;
                }
                case 2: {
                    size = (float)reader.nextDouble();
                    break;
                }
                case 3: {
                    final int index = reader.nextInt();
                    // Only indices 0 to 2 go through the IntEnums.values(3) table; any other
                    // value, negative or too large, falls back to 3 instead of throwing.
                    justification = index <= 2 && index >= 0 ? IntEnums.values(3)[index] : 3;
                    break;
                }
                case 4: {
                    tracking = reader.nextInt();
                    break;
                }
                case 5: {
                    lineHeight = (float)reader.nextDouble();
                    break;
                }
                case 6: {
                    baselineShift = (float)reader.nextDouble();
                    break;
                }
                case 7: {
                    fillColor = JsonColors.readColor(reader);
                    break;
                }
                case 8: {
                    strokeColor = JsonColors.readColor(reader);
                    break;
                }
                case 9: {
                    strokeWidth = (float)reader.nextDouble();
                    break;
                }
                case 10: {
                    strokeOverFill = reader.nextBoolean();
                    break;
                }
                case 11: {
                    reader.beginArray();
                    // Reads a two-number array as x then y, each scaled; for example, [10, 20]
                    // with scale 2 gives (20, 40). Java evaluates arguments left to right, so the
                    // first number is always x.
                    boxPosition = new PointF((float)reader.nextDouble() * scale, (float)reader.nextDouble() * scale);
                    reader.endArray();
                    break;
                }
                case 12: {
                    reader.beginArray();
                    boxSize = new PointF((float)reader.nextDouble() * scale, (float)reader.nextDouble() * scale);
                    reader.endArray();
                    break;
                }
                default: {
                    // Both the name and its value are skipped so the loop resumes at the next key.
                    reader.skipName();
                    reader.skipValue();
                    break;
                }
            }
        }
        // Consumes the closing brace before building the result, leaving the reader just past this
        // object.
        reader.endObject();
        final TextDocument document = new TextDocument();
        document.text = text;
        document.fontName = fontName;
        document.size = size;
        document.justification = justification;
        document.tracking = tracking;
        document.lineHeight = lineHeight;
        document.baselineShift = baselineShift;
        document.fillColor = fillColor;
        document.strokeColor = strokeColor;
        document.strokeWidth = strokeWidth;
        document.strokeOverFill = strokeOverFill;
        document.boxPosition = boxPosition;
        document.boxSize = boxSize;
        return document;
    }
}

package unnamed;

import com.airbnb.lottie.model.content.ShapeTrimPath;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

class ShapeTrimPathParser {

  private static JsonReader.Options NAMES = JsonReader.Options.of(
      "", "", "", "", "", "");

  static ShapeTrimPath parse(JsonReader reader, com.airbnb.lottie.LottieComposition composition)
      throws IOException {
    String name = null;
    ShapeTrimPath.Type type = null;
    AnimatableFloatValue start = null;
    AnimatableFloatValue end = null;
    AnimatableFloatValue offset = null;
    boolean hidden = false;

    while (reader.hasNext()) {
      // selectName gives the index of the matching entry in NAMES, so each case number follows
      // NAMES' order; reordering either one breaks the mapping.
      switch (reader.selectName(NAMES)) {
        case 0:
          start = AnimatableValueParser.parseFloat(reader, composition, false);
          break;
        case 1:
          end = AnimatableValueParser.parseFloat(reader, composition, false);
          break;
        case 2:
          offset = AnimatableValueParser.parseFloat(reader, composition, false);
          break;
        case 3:
          name = reader.nextString();
          break;
        case 4:
          type = ShapeTrimPath.Type.forId(reader.nextInt());
          break;
        case 5:
          hidden = reader.nextBoolean();
          break;
        // Unknown keys are skipped, so extra fields do not stop the parse.
        default:
          reader.skipValue();
      }
    }

    // A field absent from the input stays null, or false for hidden.
    return new ShapeTrimPath(name, type, start, end, offset, hidden);
  }
}

/*
 * Creates Pii protobuf messages through a DSL: a protobuf builder is wrapped in a PiiKt.Dsl, the
 * caller's block runs against it to set fields, and the built message is returned.
 */
package quasavel.v1;

import com.google.protobuf.GeneratedMessageLite;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class PiiKtKt {
   public static final PiiOuterClass.Pii _initializepii(Function1 block) {
      Intrinsics.checkNotNullParameter(block, "block");
      PiiKt.Dsl.Companion companion = PiiKt.Dsl.Companion;
      PiiOuterClass.Pii.Builder builder = PiiOuterClass.Pii.newBuilder();
      Intrinsics.checkNotNullExpressionValue(builder, "newBuilder(...)");
      PiiKt.Dsl dsl = companion._create(builder);
      block.invoke(dsl);
      return dsl._build();
   }

   public static final PiiOuterClass.Pii copy(PiiOuterClass.Pii pii, Function1 block) {
      Intrinsics.checkNotNullParameter(pii, "<this>");
      Intrinsics.checkNotNullParameter(block, "block");
      PiiKt.Dsl.Companion companion = PiiKt.Dsl.Companion;
      // Starting from toBuilder keeps the receiver's field values, so the block changes only what
      // it touches and the original message stays as it was.
      GeneratedMessageLite.Builder builder = pii.toBuilder();
      Intrinsics.checkNotNullExpressionValue(builder, "toBuilder(...)");
      PiiKt.Dsl dsl = companion._create((PiiOuterClass.Pii.Builder)builder);
      block.invoke(dsl);
      return dsl._build();
   }
}

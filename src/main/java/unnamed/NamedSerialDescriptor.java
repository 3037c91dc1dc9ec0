/*
 * Serial descriptor that reports its own serial name and forwards every other query to the wrapped
 * descriptor, including kind, elements, annotations, nullability and inline status. The result
 * keeps the original's structure under a different name. Both references are fixed at
 * construction.
 */
package unnamed;

import java.util.List;

import kotlinx.serialization.descriptors.SerialDescriptor;

import org.jetbrains.annotations.NotNull;

// Дескриптор, который подменяет serialName и делегирует всё остальное исходному.
public final class NamedSerialDescriptor implements SerialDescriptor {
   public final SerialDescriptor original;
   public final String serialName;

   public NamedSerialDescriptor(@NotNull String serialName, @NotNull SerialDescriptor original) {
      // Both arguments are required, so a null fails here rather than on first use.
      Intrinsics.checkNotNullParameter(serialName, "serialName");
      Intrinsics.checkNotNullParameter(original, "original");
      this.original = original;
      this.serialName = serialName;
   }

   @Override
   public final boolean isNullable() {
      return this.original.isNullable();
   }

   @Override
   public final int getElementIndex(String name) {
      // The name is checked for null before it is forwarded. The index methods pass their index
      // through unchecked, so out-of-range handling is left to the original.
      Intrinsics.checkNotNullParameter(name, "name");
      return this.original.getElementIndex(name);
   }

   @Override
   public final SerialDescriptor getElementDescriptor(int index) {
      return this.original.getElementDescriptor(index);
   }

   @Override
   public final int getElementsCount() {
      return this.original.getElementsCount();
   }

   @Override
   public final String getElementName(int index) {
      return this.original.getElementName(index);
   }

   @Override
   public final List getElementAnnotations(int index) {
      return this.original.getElementAnnotations(index);
   }

   @Override
   public final List getAnnotations() {
      return this.original.getAnnotations();
   }

   @Override
   public final SerialKind getKind() {
      return this.original.getKind();
   }

   @Override
   public final String getSerialName() {
      // This is the only member not forwarded; the original's name is never read.
      return this.serialName;
   }

   @Override
   public final boolean isElementOptional(int index) {
      return this.original.isElementOptional(index);
   }

   @Override
   public final boolean isInline() {
      return this.original.isInline();
   }
}

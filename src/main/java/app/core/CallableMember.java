/*
 * Contract for a callable member that links it to the members it overrides and to its original. It
 * can be copied with a new owner, modality, wrapper and kind, and Kind records how the member
 * arose.
 */
package app.core;

import java.util.Collection;

public interface CallableMember extends CallableDeclaration, MemberDeclaration {
   void addOverriddenDescriptors(Collection<? extends CallableMember> overriddenDescriptors);

   CallableMember getOriginal();

   CallableMember copy(SourceMarker owner, Modality modality, DelegatingWrapper wrapper, Kind kind);

   @Override
   Collection<? extends CallableMember> getOverriddenDescriptors();

   Kind getKind();

   public static enum Kind {
      DECLARATION,
      FAKE_OVERRIDE,
      DELEGATION,
      SYNTHESIZED;
   }
}

// Stand-in for Minecraft's ResourceLocation: a namespaced id, in "minecraft" when none is given.
package net.minecraft.resources;

public record ResourceLocation(String m_135827_, String m_135815_) {

        public ResourceLocation(String id) {
                this(id.indexOf(':') < 0 ? "minecraft" : id.substring(0, id.indexOf(':')), id.substring(id.indexOf(':') + 1));
        }

        /** Returns null unless the id is valid. */
        public static ResourceLocation m_135820_(String id) {
                return id.matches("[a-z0-9_.-]*:?[a-z0-9_./-]*") ? new ResourceLocation(id) : null;
        }

        @Override
        public String toString() {
                return m_135827_ + ":" + m_135815_;
        }
}

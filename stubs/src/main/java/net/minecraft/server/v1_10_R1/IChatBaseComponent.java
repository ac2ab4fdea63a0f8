// Stand-in for a chat component: keeps the JSON it was made from.
package net.minecraft.server.v1_10_R1;

public interface IChatBaseComponent {
    class ChatSerializer {
        public static IChatBaseComponent a(String json) {
            return new IChatBaseComponent() {
                @Override
                public String toString() {
                    return json;
                }
            };
        }
    }
}

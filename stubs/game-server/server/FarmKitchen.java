/*
 * Part of the stand-in game server (stubs/game-server): what main.GameMidlet's farm reads beyond
 * the farm's tables and state (the goods' kinds and gold prices, the plants' and breeds' images,
 * the breeds' groups, the recipes, the dishes held), the kitchen (119: cook a recipe) and asking
 * for animals (120). The messages are in stubs/game-server/README.md ("The farm's kitchen").
 */
package server;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Map;

final class FarmKitchen {

    static final byte COOK = 119;
    static final byte ASK = 120;

    /** Goods: id, kind (5 food for the animals of the group category, 6 used on an animal), category, gold price. */
    private static final int[][] KINDS = {
        {50, 0, 0, 1}, {52, 0, 0, 3}, {54, 0, 0, 2}, {56, 0, 0, 1}, {58, 0, 0, 5},
        {116, 5, 4, -1}, {117, 5, 3, -1}, {118, 5, 1, -1}, {119, 5, 2, -1}, {122, 6, 0, -1}};
    /** Plants: kind, the first of its images (one a stage of growth, 0 to 6, then 7 the crop). */
    private static final int[][] PLANTS = {{1, 200}, {2, 208}, {3, 216}, {4, 224}, {5, 232}};
    /** Breeds: type, group (1 meat, 2 milk, 3 poultry, 4 fish: the food each eats), image. */
    private static final int[][] BREEDS = {{50, 3, 350}, {52, 1, 352}, {54, 4, 354}, {56, 3, 356}, {58, 2, 358}};
    /** Recipes: the dish (a product, id 130 and up), its name and price, then pairs of ingredient and amount. */
    private static final Object[][] RECIPES = {
        {130, "Súp rau", 80, new int[] {1, 2, 2, 1}},
        {131, "Thịt kho", 200, new int[] {52, 1, 3, 1}},
        {132, "Cháo rau", 150, new int[] {130, 1, 5, 1}}};

    private FarmKitchen() {
    }

    /** After the tables (51): the goods' kinds, the plants, the breeds and the recipes. */
    static void writeTables(Session.Message reply) throws IOException {
        reply.writeByte(KINDS.length);
        for (int[] kind : KINDS) {
            reply.writeShort(kind[0]).writeByte(kind[1]).writeByte(kind[2]).writeInt(kind[3]);
        }
        reply.writeByte(PLANTS.length);
        for (int[] plant : PLANTS) {
            reply.writeByte(plant[0]).writeShort(plant[1]);
        }
        reply.writeByte(BREEDS.length);
        for (int[] breed : BREEDS) {
            reply.writeByte(breed[0]).writeByte(breed[1]).writeShort(breed[2]);
        }
        reply.writeByte(RECIPES.length);
        for (Object[] recipe : RECIPES) {
            int[] ingredients = (int[]) recipe[3];
            reply.writeShort((Integer) recipe[0]).writeUTF((String) recipe[1]).writeInt((Integer) recipe[2])
                .writeByte(ingredients.length / 2);
            for (int i = 0; i < ingredients.length; i += 2) {
                reply.writeShort(ingredients[i]).writeByte(ingredients[i + 1]);
            }
        }
    }

    /** After the farm (43 and the answers): the dishes held. */
    static void writeDishes(Farm farm, Session.Message reply) throws IOException {
        reply.writeByte(farm.products.size());
        for (Map.Entry<Integer, Integer> dish : farm.products.entrySet()) {
            reply.writeShort(dish.getKey()).writeShort(dish.getValue());
        }
    }

    static void handle(Session session, byte cmd, DataInputStream data) throws IOException {
        Farm farm = Farm.of(session);
        synchronized (farm) {
            farm.advance();
            if (cmd == COOK) {
                session.send(Session.SERVER_TEXT, Session.message().writeUTF(cook(farm, data.readShort())));
                Farm.sendState(session, Farm.STATE, null);
                return;
            }
            int group = data.readByte();
            int count = data.readByte();
            String text = "Không có vật nuôi nhóm " + group;
            for (int[] breed : BREEDS) {
                if (breed[1] == group) {
                    for (int i = 0; i < count; i++) {
                        text = farm.buy(session.account, breed[0]);
                    }
                    break;
                }
            }
            session.send(Session.SERVER_TEXT, Session.message().writeUTF(text));
            Farm.sendState(session, Farm.STATE, null);
            GameServer.Account account = session.account;
            session.send(Session.STATUS, Session.message().writeInt(account.coins).writeInt(account.gold).writeByte(account.energy));
        }
    }

    /** Cooks the recipe of that dish from the items (ids under 100) and dishes held; the answer is the server's text. */
    private static String cook(Farm farm, int dish) {
        for (Object[] recipe : RECIPES) {
            if ((Integer) recipe[0] != dish) {
                continue;
            }
            int[] ingredients = (int[]) recipe[3];
            for (int i = 0; i < ingredients.length; i += 2) {
                Integer held = (ingredients[i] < 100 ? farm.items : farm.products).get(ingredients[i]);
                if (held == null || held < ingredients[i + 1]) {
                    return "Không đủ nguyên liệu cho " + recipe[1];
                }
            }
            for (int i = 0; i < ingredients.length; i += 2) {
                Map<Integer, Integer> from = ingredients[i] < 100 ? farm.items : farm.products;
                int left = from.get(ingredients[i]) - ingredients[i + 1];
                if (left == 0) {
                    from.remove(ingredients[i]);
                } else {
                    from.put(ingredients[i], left);
                }
            }
            Integer made = farm.products.get(dish);
            farm.products.put(dish, made == null ? 1 : made + 1);
            return "Đã nấu " + recipe[1];
        }
        return "Không có món này";
    }
}

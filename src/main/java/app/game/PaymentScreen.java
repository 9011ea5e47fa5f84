package app.game;

/**
 * The card top-up form: serial and PIN inputs, a title and the submit item.
 */
public final class PaymentScreen {
   public static PaymentScreen instance;

   public static PaymentScreen getInstance() {
      if (instance == null) {
         instance = new PaymentScreen();
      }
      return instance;
   }

   public void open(TextInput[] inputs, String title, String subtitle, MenuItem submitItem) {
      // Joined to its screen in a later issue.
   }
}

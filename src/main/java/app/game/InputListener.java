package app.game;

/**
 * Receives the text sent from the input screen.
 */
public interface InputListener {
   /**
    * Gets the text as typed; MainScreen runs it as a command or says it.
    */
   void onSubmit(String text);
}

package app.game;

public interface Action {
    void execute();
}

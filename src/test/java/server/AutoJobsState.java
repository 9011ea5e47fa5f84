package server;

import java.util.ArrayList;
import java.util.List;

/** What the game server holds for AutoSupport's jobs, as the tests of package game read it. */
public final class AutoJobsState {

    private AutoJobsState() {
    }

    /**
     * An unknown user gives null here, and the callers then throw.
     */
    private static GameServer.Account account(GameServer server, String user) {
        return server.accounts.get(user);
    }

    public static int energy(GameServer server, String user) {
        return account(server, user).energy;
    }

    public static int meals(GameServer server, String user) {
        return account(server, user).meals;
    }

    /** The race's odds of pets 1..6, at index id - 1. */
    public static int[] raceOdds(GameServer server) {
        synchronized (server.race) {
            // Copies are returned, so a test cannot change the server's arrays.
            return server.race.odds.clone();
        }
    }

    /** The player's stakes on pets 1..6 in this round. */
    public static int[] raceBets(GameServer server, String user) {
        synchronized (server.race) {
            int[] bets = server.race.bets.get(Integer.valueOf(account(server, user).id));
            // A player with no bet this round gets Race.PETS zeros.
            return bets == null ? new int[Race.PETS] : bets.clone();
        }
    }

    /** The player's judged answers to the witch's questions, in order. */
    public static List<String> quizAnswers(GameServer server, String user) {
        List<String> answers = new ArrayList<String>();
        synchronized (server.quiz) {
            for (String[] each : server.quiz.judged) {
                // Entries hold the player id as a string at index 0 and the answer at index 2.
                if (each[0].equals(String.valueOf(account(server, user).id))) {
                    answers.add(each[2]);
                }
            }
        }
        return answers;
    }

    public static int quizRight(GameServer server, String user) {
        synchronized (server.quiz) {
            Integer right = server.quiz.right.get(Integer.valueOf(account(server, user).id));
            // A player with none right counts 0.
            return right == null ? 0 : right.intValue();
        }
    }

    public static int defeated(GameServer server, String user) {
        synchronized (server.hunt) {
            Integer count = server.hunt.defeated.get(Integer.valueOf(account(server, user).id));
            return count == null ? 0 : count.intValue();
        }
    }

    public static boolean checkedIn(GameServer server, String user) {
        synchronized (server.checkin) {
            return server.checkin.done.contains(Integer.valueOf(account(server, user).id));
        }
    }

    /** What the player of this id said in an area (3), as the server received it, in order. */
    public static List<String> said(int playerId) {
        List<String> said = new ArrayList<String>();
        synchronized (Session.chatHistory) {
            // Lines hold the player id as a string at index 0 and the text at index 2.
            for (String[] line : Session.chatHistory) {
                if (line[0].equals(String.valueOf(playerId))) {
                    said.add(line[2]);
                }
            }
        }
        return said;
    }
}

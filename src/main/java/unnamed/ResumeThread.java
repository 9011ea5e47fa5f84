/*
 * Runs the leaderboard refresh, then an optional prepare when retry is set, then sound effect
 * 2135, and finally the leaderboard resume on its own thread, pausing 300 ms after each step
 * before the resume.
 */
package unnamed;

public class ResumeThread extends Thread 
{
	public static void sleep(long millis){
		try {
			Thread.sleep(millis);
		} catch (Exception e) {
		}
	}
	 
	public static boolean retry;
	
	static {
		Static.regClass(101);
		cinitclone();
	}
	  
	public static void cinitclone() {retry = false;}

	public void run(){
		 
		Leaderboard.getInstance().refresh();
		sleep(300);
		if(retry){
			Leaderboard.getInstance().prepare();
			sleep(300);
		}
		Effects.getInstance().play(2135, 1);
		sleep(300);
		Leaderboard.getInstance().resume();

		return;
	}
	 
	public static void clears() {retry = false;}
}

package unnamed;

public class StartupThread extends Thread {
	
	  public static byte savedA;
	  public static byte savedB;
	  
	  static {
		  Static.regClass(22);
		  cinitclone();
	  }
	  
	  public static void cinitclone() {savedA = 0;
	  savedB = 0;}
	  

	public static void sleep(long millis){
		try {
			Thread.sleep(millis);
		} catch (Exception e) {
		}
	}
	 
	/**
	 * Waits 300 ms between Leaderboard's refresh and resume, then copies both session scores into
	 * savedA and savedB.
	 */
	public void run(){
		 
		Leaderboard.getInstance().refresh();
		sleep(300);
		Leaderboard.getInstance().resume();
		savedA = MapScreen.scoreA;
		savedB = MapScreen.scoreB;

		return;
	}
	
	  public static void clears() {savedA = 0;
	  savedB = 0;}

}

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

	/**
	 * Each step waits 300 ms; when retry is set, the reset gets its own extra wait.
	 */
	public void run(){
		 
		GameController.get().beginSync();
		sleep(300);
		if(retry){
			GameController.get().resetRetry();
			sleep(300);
		}
		EffectPlayer.get().play(2135, 1);
		sleep(300);
		GameController.get().endSync();

		return;
	}
	 
	public static void clears() {retry = false;}
}

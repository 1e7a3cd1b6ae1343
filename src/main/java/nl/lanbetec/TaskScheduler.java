package nl.lanbetec;

/**
 * An interface through which tasks can be posted for execution.
 */
public interface TaskScheduler {

  /**
   * Posts a task to be run.
   * 
   * @param r task to be posted
   */
	void post(Runnable r);

  /**
   * Posts a task to be run after a delay.
   * 
   * @param r task to be posted
   * @param delay delay before the task is run
   */
	void postDelayed(Runnable r, long delay);
}

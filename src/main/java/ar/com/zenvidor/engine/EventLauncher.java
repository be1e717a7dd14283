package ar.com.zenvidor.engine;

// Launches its event once, when the given seconds have passed
public class EventLauncher {
	float seconds;
	float timeAcum = 0;
	boolean launched = false;
	EventToLaunch event;

	public interface EventToLaunch {
		void onEvent();
	}

	public EventLauncher(float seconds, EventToLaunch event) {
		this.seconds = seconds;
		this.event = event;
	}

	public void act(float delta) {
		if (!launched) {
			timeAcum += delta;
			if (timeAcum >= seconds) {
				launched = true;
				event.onEvent();
			}
		}
	}
}

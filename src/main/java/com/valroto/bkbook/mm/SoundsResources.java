/*
 * Keeps named sounds and music in static maps keyed by asset file name, and plays them at volume
 * 0.8 when their on flags allow. loadResources must run once with an Activity before anything
 * plays; it reads from the assets folder "sounds/" and registers two sounds and one music track.
 * The play methods do nothing when the flag is off or the name was never registered.
 */
package com.valroto.bkbook.mm;

import android.app.Activity;
import android.util.Log;

import java.io.IOException;
import java.util.HashMap;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.audio.sound.SoundManager;

public class SoundsResources {
	
	public static boolean musicOpen = true;
	public static boolean soundOpen = true;
	
	public static Sound sound = null;
	
	public static Music music = null;
	
	public static HashMap<String,Sound> HashSound = new HashMap<String,Sound>();
	public static HashMap<String,Music> HashMusic = new HashMap<String,Music>();
	
	/**
	 * Each instance creates its own managers, but the clips it loads go into the shared static
	 * maps.
	 */
	SoundManager soundManager =  new SoundManager();
	MusicManager musicManager =  new MusicManager();
	
	
	public static void playSound(String sound,int loop){
		if(!soundOpen) return;
		Sound s = getSound(sound);
		if(s!=null){
			s.setVolume(0.8f);
			s.setLoopCount(loop);
			s.play();
		}
	}
	
	public static void playMusic(String sound,boolean loop){
		if(!musicOpen) return;
		Music s = getMusic(sound);
		if(s!=null){
			s.setVolume(0.8f);
			s.setLooping(loop);
			s.play();
		}
	}
	
	public void loadResources(Activity activity){
		SoundFactory.setAssetBasePath("sounds/");
		MusicFactory.setAssetBasePath("sounds/");
		// All three loads share one try block, so an IOException on one file skips every file
		// after it, and only the clips already registered stay playable.
		try {
			Sound sound = SoundFactory.createSoundFromAsset(soundManager,activity,"cuo.mid");
			SoundsResources.addSound("cuo.mid", sound);
			sound = SoundFactory.createSoundFromAsset(soundManager,activity,"dui.mid");
			SoundsResources.addSound("dui.mid", sound);
			Music music = MusicFactory.createMusicFromAsset(musicManager,activity,"gamebg.mp3");
			SoundsResources.addMusic("gamebg.mp3", music);
		} catch (IOException e) {
			Log.e("Error","sonnd",e);
		}	
	}
	
	/**
	 * Adding a second clip under the same name replaces the first, because HashMap.put overwrites
	 * the entry.
	 */
	public final static void addSound(String name,Sound sound){
		SoundsResources.HashSound.put(name, sound);
	}
	public final static Sound getSound(String name){
		return SoundsResources.HashSound.get(name);
	}
	public final static void addMusic(String name,Music sound){
		SoundsResources.HashMusic.put(name, sound);
	}
	public final static Music getMusic(String name){
		return SoundsResources.HashMusic.get(name);
	}
	
}

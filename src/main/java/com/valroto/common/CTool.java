package com.valroto.common;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Random;
import java.util.Vector;

import org.loon.framework.android.game.core.graphics.LFont;
import org.loon.framework.android.game.core.graphics.LImage;
import org.loon.framework.android.game.core.graphics.device.LGraphics;

public class CTool {

	static Random random = new Random();
	public final static int HCENTERTOP = 17;
	public final static int HCENTERBOTTOM = 33;
	public final static int HCENTERVCENTER = 3;
	public final static int RIGHTVCENTER = 10;
	public final static int LEFTVCENTER = 6;
	public final static int LEFTTOP = 20;
	public final static int RIGHTTOP = 24;
	public final static int LEFTBOTTOM = 36;
	public final static int RIGHTBOTTOM = 40;

	public static String replace(String str, int showLen, String replaceString,
			LFont font) {
		if (font.stringWidth(str) >= showLen) {
			char[] c = str.toCharArray();
			int tmplen = showLen - font.stringWidth(replaceString);
			StringBuffer buffer = new StringBuffer(c[0]);
			for (int i = 0; font.stringWidth(buffer.toString()) < tmplen; i++) {
				buffer.append(c[i]);
			}
			buffer.append(replaceString);
			str = buffer.toString();
		}
		return str;
	}

	/**
	 * 替换指定的字符串,可以指定是否忽略大小写
	 * 
	 * @param str
	 *            String 原字符串
	 * @param oStr
	 *            String 需要替换的字符串
	 * @param rStr
	 *            String 替换后的字符串
	 * @param b
	 *            boolean 是否忽略大小写
	 * @return String 替换后的字符串
	 */
	public static String replaceString(String str, String oStr, String rStr,
			boolean b) {
		StringBuffer strBuffer = new StringBuffer();
		if (str == null || oStr == null || rStr == null) {
			return str;
		} else if (b) {
			String tempstr = oStr.toLowerCase();
			for (;;) {
				int i = str.toLowerCase().indexOf(tempstr);
				if (i == -1) {
					strBuffer.append(str);
					return strBuffer.toString();
				}
				String leftstr = str.substring(0, i);
				String rightstr = str.substring(i + tempstr.length());
				strBuffer.append(leftstr);
				strBuffer.append(rStr);
				str = rightstr;
			}
		} else {
			for (;;) {
				int i = str.indexOf(oStr);
				if (i == -1) {
					strBuffer.append(str);
					return strBuffer.toString();
				}
				String leftstr = str.substring(0, i);
				String rightstr = str.substring(i + oStr.length());
				strBuffer.append(leftstr);
				strBuffer.append(rStr);
				str = rightstr;
			}
		}
	}

	/**
	 * 替换指定当前第n次的字符串,可以指定是否忽略大小写
	 * 
	 * @param str
	 * @param oStr
	 * @param rStr
	 * @param b
	 * @param count
	 * @return
	 */
	public static String replaceString(String str, String oStr, String rStr,
			boolean b, int count) {
		StringBuffer strBuffer = new StringBuffer();
		if (str == null || oStr == null || rStr == null) {
			return str;
		} else if (b) {
			String tempstr = oStr.toLowerCase();
			int index = 0;
			int from = 0;
			for (;;) {
				int i = str.toLowerCase().indexOf(tempstr, from);
				if (i == -1) {
					break;
				}
				if (count == index) {
					String leftstr = str.substring(0, i);
					String rightstr = str.substring(i + tempstr.length());
					strBuffer.append(leftstr);
					strBuffer.append(rStr);
					str = rightstr;
					break;
				}
				index++;
				from = i + tempstr.length();
			}

		} else {
			int index = 0;
			int from = 0;
			for (;;) {
				int i = str.indexOf(oStr, from);
				if (i == -1) {
					break;
				}
				if (count == index) {
					String leftstr = str.substring(0, i);
					String rightstr = str.substring(i + oStr.length());
					strBuffer.append(leftstr);
					strBuffer.append(rStr);
					str = rightstr;
					break;
				}
				index++;
				from = i + oStr.length();
			}

		}
		strBuffer.append(str);
		return strBuffer.toString();
	}

	public static String[] split(String str, String regex) {
		Vector<String> veTmp = new Vector<String>();
		while (true) {
			int index = str.indexOf(regex);
			if (index == -1) {
				if (str.length() > 0)
					veTmp.addElement(str);
				// 没有可分的了，添加进去
				break;
			}

			veTmp.addElement(str.substring(0, index));

			str = str.substring(index + regex.length(), str.length());

		}

		if (veTmp.size() != 0) {
			String[] arrTmp = new String[veTmp.size()];
			for (int i = 0; i < arrTmp.length; i++) {
				arrTmp[i] = veTmp.elementAt(i);
			}
			return arrTmp;
		}
		return null;
	}

	/**
	 * 获取[min,max]区间的随机整数值
	 * 
	 * @param min
	 *            int 开始区间值
	 * @param max
	 *            int 结束区间值
	 * @return int 随机数
	 */
	public static int getRandomAbs(int min, int max) {
		if (min < 0 || max < 0 || min > max) {
			new IllegalArgumentException();
		}
		if (min == max) {
			return min;
		}
		// abs()用于取绝对值
		return min + Math.abs((random.nextInt() % (max - min + 1)));
	}

	/**
	 * 截取图片
	 * 
	 * @param g
	 * @param image
	 * @param modX
	 * @param modY
	 * @param w
	 * @param h
	 * @param transform
	 * @param screenX
	 * @param screenY
	 * @param anthor
	 */
	public static void draw(LGraphics g, LImage image, int modX, int modY,
			int w, int h, int transform, int screenX, int screenY,
			int anthor) {
		g.drawRegion(image, modX, modY, w, h, transform, screenX, screenY,
				anthor);
	}

	/**
	 * 截取图片
	 * 
	 * @param g
	 * @param name
	 * @param modX
	 * @param modY
	 * @param w
	 * @param h
	 * @param transform
	 * @param screenX
	 * @param screenY
	 * @param anthor
	 */
	public static void draw(LGraphics g, String name, int modX, int modY,
			int w, int h, int transform, int screenX, int screenY,
			int anthor) {
		g.drawRegion(getImage(name), modX, modY, w, h, transform, screenX,
				screenY, anthor);
	}

	/**
	 * 截取图片
	 * 
	 * @param g
	 * @param image
	 * @param screenX
	 * @param screenY
	 * @param anthor
	 */
	public static void draw(LGraphics g, LImage image, int screenX, int screenY,
			int anthor) {
		g.drawRegion(image, 0, 0, image.getWidth(), image.getHeight(), 0,
				screenX, screenY, anthor);
	}

	/**
	 * 截取图片
	 * 
	 * @param g
	 * @param file
	 * @param screenX
	 * @param screenY
	 * @param anthor
	 */
	public static void draw(LGraphics g, String file, int screenX, int screenY,
			int anthor) {
		LImage image = getImage(file);
		g.drawRegion(image, 0, 0, image.getWidth(), image.getHeight(), 0,
				screenX, screenY, anthor);
	}

	public final static LFont BLOD = LFont.getFont(0, 1, 8);
	public final static LFont SMALL = LFont.getFont(0, 0, 8);
	public final static LFont MEDIUM = LFont.getFont(0, 0, 0);
	public final static LFont LAGER = LFont.getFont(0, 0, 25);

	/**
	 * 判断是否有此资源存在
	 * 
	 * @param res
	 *            资源名
	 * @return
	 */
	public final static boolean exists(String res) {
		boolean result = false;
		if (res != null) {
			InputStream in = res.getClass().getResourceAsStream(res);
			if (in != null) {
				result = true;
				try {
					in.close();
				} catch (IOException e) {
				}
			}
		}
		return result;
	}

	/***
	 * 读取输入流的全部内容
	 * 
	 * @param in
	 *            输入流
	 * @return
	 */
	public final static byte[] getResource(InputStream in) {
		int b = 0;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		while (true) {
			try {
				b = in.read();
			} catch (IOException e) {
			}
			if (b < 0) {
				break;
			}
			buf.write(b);
		}
		return buf.toByteArray();
	}

	private static final Hashtable<String, LImage> HResImg = new Hashtable<String, LImage>(2);
	private static LImage img = null;

	/**
	 * @param path
	 *            图片路径
	 * @return
	 */
	public final static LImage getImage(String path) {
		return getImage(HResImg, path);
	}

	/**
	 * 获取图片,未缓存时加载并放入hash
	 * 
	 * @param hash
	 *            图片缓存
	 * @param path
	 *            路径
	 * @return
	 */
	public final static LImage getImage(Hashtable<String, LImage> hash,String path) {
		img = hash.get(path);
		if (img == null) {
			img = LImage.createImage(path);
			hash.put(path, img);
		}
		return img;
	}

	/***
	 * 清除hash中的数据
	 * 
	 * @param hash
	 */
	public final static void ClearImg(Hashtable<String, LImage> hash) {
		if (hash != null) {
			hash.clear();
		}

	}

	/***
	 * 清除所有缓存的图片数据
	 */
	public final static void ClearImg() {
		ClearImg(HResImg);
	}

	/**
	 * 判断ACTION键是否被按下
	 * 
	 * @param keyM
	 *            先 接收到的按键
	 * @param key
	 *            key 需要判断的键值
	 * @return 是否按下
	 */
	public final static boolean isKeyP(int keyM, int key) {
		return ((keyM & key) != 0);
	}

	/**
	 * 填充背景
	 * 
	 * @param g
	 * @param img
	 */
	public final static void setBackGroud(LGraphics g,String img) {
		draw(g, getImage(img), 0, 0, 0);
	}

	/**
	 * 画
	 * 
	 * @param g
	 *            画板
	 * @param img
	 *            数字图片(0~9或0~9 and - 的形式)
	 * @param hasMask
	 *            是否带-号(内部传(-)是自动转的..)
	 * @param value
	 *            数组值
	 * @param cx
	 *            画在那个X上
	 * @param cy
	 *            画在那个Y上
	 * @param anthor
	 *            对位方式
	 */
	public final static void DrawNum(LGraphics g, LImage img, boolean hasMask,
			int[] value, int cx, int cy, int anthor) {
		int imglen;
		if (hasMask) {
			imglen = 11;
		} else {
			imglen = 10;
		}
		int cw = img.getWidth() / (imglen);
		int ch = img.getHeight();
		// 1 = HCENTER, 8 = RIGHT
		if ((anthor & 1) != 0) {
			cx -= (value.length * cw) >> 1;
		} else if ((anthor & 8) != 0) {
			cx -= (value.length * cw);
		}
		// 0x20 = BOTTOM, 2 = VCENTER
		if ((anthor & 0x20) != 0) {
			cy -= ch;
		} else if ((anthor & 2) != 0) {
			cy -= ch >> 1;
		}
		for (int i = 0; i < value.length; i++) {
			value[i] = value[i] % (imglen);
			draw(g, img, cw * value[i], 0, cw, ch, 0, cx, cy, 0);
			cx += cw;
		}
	}

	public final static void DrawNum(LGraphics g, LImage img, boolean mask,
			int value, int cx, int cy, int anthor) {
		DrawNum(g, img, mask, IntToBytes(value), cx, cy, anthor);
	}

	/**
	 * 将value整型数转化为数组(负号做10处理)--[0]...[[0~9](0~n) || [0~9 , (-)]]
	 * 
	 * @param value
	 *            int
	 * @return int[]
	 */
	public final static int[] IntToBytes(int value) {
		int[] temps;
		if (value < 0) {
			value = -value;
			temps = new int[String.valueOf(value).toCharArray().length + 1];
			temps[0] = 10;
			for (int i = temps.length - 1; i > 0; i--) {
				temps[i] = value % 10;
				value /= 10;
			}
		} else {
			temps = new int[String.valueOf(value).toCharArray().length];
			for (int i = temps.length - 1; i >= 0; i--) {
				temps[i] = value % 10;
				value /= 10;
			}
		}
		return temps;
	}

	/**
	 * 矩形 碰撞检测
	 * 
	 * @param rect_a
	 *            矩形 a 的边界 左上角x,y，宽、高
	 * @param rect_b
	 *            矩形 b
	 * @return true/false
	 */
	public static boolean collision(int[] rect_a, int[] rect_b) {
		boolean result = true;
		if (rect_a == null || rect_b == null) {
			return false;
		}
		int minx = Math.max(rect_a[0], rect_b[0]);
		int miny = Math.max(rect_a[1], rect_b[1]);
		int maxx = Math.min(rect_a[0] + rect_a[2], rect_b[0] + rect_b[2]);
		int maxy = Math.min(rect_a[1] + rect_a[3], rect_b[1] + rect_b[3]);

		if ((minx > maxx || miny > maxy)) {
			result = false;
		}
		return result;
	}

	/**
	 * 点是否在矩形内部
	 * 
	 * @param rect_a
	 *            边界
	 * @param x
	 *            点ox
	 * @param y
	 *            点oy
	 * @return true 在,否则不在
	 */
	public static boolean collision(int[] rect_a, int x, int y) {
		if (rect_a == null) {
			return false;
		}
		return (x <= rect_a[0] + rect_a[2] && y <= rect_a[1] + rect_a[3]
				&& x >= rect_a[0] && y >= rect_a[1]);
	}

	/**
	 * 获取手机环境 是否真机
	 * 
	 * @return false 真机(非模拟器)
	 */
	public final static boolean isEmulator() {
		boolean rtn = false;
		if (!rtn) {
			try {
				if (Class.forName(new String(new byte[] {})) != null) {

					rtn = true;
				}

			} catch (ClassNotFoundException e) {
			}
		}
		if (!rtn) {
			try {
				if (Class.forName(new String(new byte[] {})) != null) {
					rtn = true;
				}
			} catch (ClassNotFoundException e) {
			}
		}
		if (!rtn && Runtime.getRuntime().totalMemory() == 8000000L) {
			rtn = true;
		}
		return rtn;
	}

	/**
	 * 将×××××转化为××:××模式
	 * 
	 * @param value
	 * @return 数组[_,(:),_,_]
	 */
	public final static int[] ChangeTimemode(int value) {
		int[] tmp = new int[4];
		tmp[0] = (value / 60) % 10;

		tmp[1] = 10;// 10 处理为(:)

		int data = value % 60;

		tmp[2] = data / 10;
		tmp[3] = data % 10;
		return tmp;
	}
}

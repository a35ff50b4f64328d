/*
 * Hashes a string with MD5 and returns the 16-byte digest as 32 lowercase hex characters, or null
 * if MD5 is unavailable.
 */
package qiso.czc.utils.common;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils
{
  public static String md5Hex(String input)
  {
    char[] hexDigits = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };
    String result = null;
    try
    {
      MessageDigest digest = MessageDigest.getInstance("MD5");
      // getBytes() uses the platform default charset, so non-ASCII input can hash differently
      // under another charset.
      digest.update(input.getBytes());
      byte[] bytes = digest.digest();
      char[] chars = new char[32];
      int j = 0;
      for (int i = 0; i < 16; i++)
      {
        byte value = bytes[i];
        // Example: byte 0xA3 (-93) gives 'a' then '3'. The 0xF mask discards the sign-extended
        // high bits that >>> leaves.
        char high = hexDigits[(0xF & value >>> 4)];
        chars[j] = high;
        j += 1;
        char low = hexDigits[(value & 0xF)];
        chars[j] = low;
        j += 1;
      }
      result = new String(chars);
    }
    catch (NoSuchAlgorithmException e)
    {
      e.printStackTrace();
    }
    return result;
  }
}

/*
 * Converts a SessionProto.Session to and from a string whose first character selects the format.
 * encode always emits Base64 of the serialized message, prefixed with "2" when bit 4 of the
 * session's bitField is set and "0" otherwise. decode strips the prefix and handles the rest by
 * format. For "0" or "2" it parses the Base64 payload; for "1" it reads comma-separated one-letter
 * key/value fields. Null input or any other prefix yields null, and parse failures in either path
 * return null instead of throwing.
 */
package com.google.android.libraries.navigation.internal.diagnostics2;

import com.google.android.libraries.navigation.internal.clientinfo.SessionProto;
import com.google.android.libraries.navigation.internal.clientinfo.StateProto;
import com.google.android.libraries.navigation.internal.core.ParseException2;
import com.google.android.libraries.navigation.internal.core.ProtoMessage;
import com.google.android.libraries.navigation.internal.encoding.base64.Base64Codec;
import com.google.android.libraries.navigation.internal.eventid.EventIdCodec;
import com.google.android.libraries.navigation.internal.logging.Logger;
import com.google.android.libraries.navigation.internal.util.Logs;

public class RequestCodec {
    /**
     * Used only to log Base64 decoding failures in decodeBase64.
     */
    private static final Logger logger;
    
    static {
        logger = Logger.forName("com/google/android/libraries/navigation/internal/qa/p");
    }
    
    public static String encode(final SessionProto.Session session) {
        String prefix;
        // The prefix reflects only whether presence bit 4 is set; decode handles "0" and "2" the
        // same way.
        int flag = (session.bitField & 4) != 0 ? 1 : 0;
        if (flag != 0) {
        	prefix = "2";
        } else {
        	prefix = "0";
        }
               
        String encoded = String.valueOf(Base64Codec.getInstance().encode(session.toByteArray()));
               
        // When the encoded payload is empty, only the one-character prefix is returned.
        if (encoded.length() != 0) {
            return prefix.concat(encoded);
        }
        
        return new String(prefix);
    }
    
    // Parses comma-separated "<key>:<value>" entries; any malformed entry yields null.
    private static SessionProto.Session parseFields(final String str) {
        // Fields are written into one builder in input order. A later entry with the same key
        // overwrites the earlier value, and the first bad entry abandons the whole result.
        final ProtoMessage.Builder sessionBuilder = (SessionProto.Session.SessionBuilder)SessionProto.Session.DEFAULT_INSTANCE.newBuilder();
        // Splitting an empty remainder yields one empty entry, so a bare "1" decodes to null, not
        // to an empty session; trailing commas are dropped by split.
        final String[] split = str.split(",");
        for (int length = split.length, i = 0; i < length; ++i) {
        	
        	String entry = split[i];
        	// Each entry needs a one-character key, a colon and at least one value character. So
        	// "t:5" passes, while "t:" or "time:5" returns null.
        	if (entry.length() < 3 || entry.charAt(1) != ':') {
        		return null;
        	}
        	char key = entry.charAt(0);
        	String value = entry.substring(2);
        	try {
        		// Key letters map to presence bits: i 0x1, t 0x8, y 0x10, e 0x20, r 0x40, s 0x80,
        		// and p 0x800 for the nested state. Any other letter returns null.
        		switch (key) {
        			case 'e': {
        				int parsed = Integer.parseInt(value);
        				if (sessionBuilder.isBuilt) {
        					sessionBuilder.copyOnWriteIfNeeded();
        					sessionBuilder.isBuilt = false;
        				}
        				SessionProto.Session session = (SessionProto.Session) sessionBuilder.messageInstance;
        				session.bitField |= 0x20;
        				session.eValue = parsed;
        				break;
        			}
        			case 'i': {
        				int parsed = Integer.parseInt(value);
        				if (sessionBuilder.isBuilt) {
        					sessionBuilder.copyOnWriteIfNeeded();
        					sessionBuilder.isBuilt = false;
        				}
        				SessionProto.Session session = (SessionProto.Session) sessionBuilder.messageInstance;
        				session.bitField = 1 | session.bitField;
        				session.iValue = parsed;
        				break;
        			}
        			case 'p': {
        				// The p value is parsed by EventIdCodec, and a null result rejects the
        				// whole string.
        				StateProto.State state = EventIdCodec.parse(value);
        				if (state == null) {
        					return null;
        				}
        				if (sessionBuilder.isBuilt) {
        					sessionBuilder.copyOnWriteIfNeeded();
        					sessionBuilder.isBuilt = false;
        				}
        				SessionProto.Session session = (SessionProto.Session) sessionBuilder.messageInstance;
        				session.pState = state;
        				session.bitField |= 0x800;
        				break;
        			}
        			case 'y': {
        				int parsed = Integer.parseInt(value);
        				if (sessionBuilder.isBuilt) {
        					sessionBuilder.copyOnWriteIfNeeded();
        					sessionBuilder.isBuilt = false;
        				}
        				SessionProto.Session session = (SessionProto.Session) sessionBuilder.messageInstance;
        				session.bitField |= 0x10;
        				session.yValue = parsed;
        				break;
        			}
        			case 'r': {
        				int parsed = Integer.parseInt(value);
        				if (sessionBuilder.isBuilt) {
        					sessionBuilder.copyOnWriteIfNeeded();
        					sessionBuilder.isBuilt = false;
        				}
        				SessionProto.Session session = (SessionProto.Session) sessionBuilder.messageInstance;
        				session.bitField |= 0x40;
        				session.rValue = parsed;
        				break;
        			}
        			case 's': {
        				int parsed = Integer.parseInt(value);
        				if (sessionBuilder.isBuilt) {
        					sessionBuilder.copyOnWriteIfNeeded();
        					sessionBuilder.isBuilt = false;
        				}
        				SessionProto.Session session = (SessionProto.Session) sessionBuilder.messageInstance;
        				session.bitField |= 0x80;
        				session.sValue = parsed;
        				break;
        			}
        			case 't': {
        				int parsed = Integer.parseInt(value);
        				if (sessionBuilder.isBuilt) {
        					sessionBuilder.copyOnWriteIfNeeded();
        					sessionBuilder.isBuilt = false;
        				}
        				SessionProto.Session session = (SessionProto.Session) sessionBuilder.messageInstance;
        				session.bitField |= 8;
        				session.tValue = parsed;
        				break;
        			}
        			default:
        				return null;
        		}
        	} catch (NumberFormatException e) {
        		// A non-integer or out-of-range int value, such as "e:abc" or "e:3000000000",
        		// rejects the whole string instead of skipping the entry.
        		return null;
        	}
        }
        return (SessionProto.Session)(ProtoMessage)sessionBuilder.buildPartial();
    }
    
    /**
     * Returns null when the payload is not valid Base64, which is logged with the input. It also
     * returns null, without logging, when the bytes do not parse as a Session.
     */
    private static SessionProto.Session decodeBase64(final String s) {
        try {
        	byte[] byteData = Base64Codec.decode(s);        	
        	return ProtoMessage.parseFrom(SessionProto.Session.DEFAULT_INSTANCE, byteData );
        }
        catch (ParseException2 ex2) {
            return null;
        }
        catch (IllegalArgumentException ex) {
            Logs.log(logger, "Bad Base64 string: %s %s", s, ex);
            return null;
        }
    }
    
    public static SessionProto.Session decode(final String s) {
        if (s == null) {
            return null;
        }
        SessionProto.Session session;
        // The prefix character is removed before decoding, so "0…" and "2…" strings reach
        // decodeBase64 with identical payloads.
        if (s.startsWith("0") || s.startsWith("2")) {
            session = decodeBase64(s.substring(1));
        }
        else if (s.startsWith("1")) {
            session = parseFields(s.substring(1));
        }
        else {
            session = null;
        }
        return session;
    }

}

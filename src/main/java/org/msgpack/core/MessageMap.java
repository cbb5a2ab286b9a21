/*
 * Holds an ordered map of string keys to msgpack values for packing and unpacking. The typed put
 * overloads wrap plain Java values and go through checkKey, which drops null or empty keys and
 * appends new ones to keys, so keys holds first-insertion order. The typed getters return null or
 * the caller's default when the key is empty, absent or holds another type. writeTo packs entries
 * in keys order, and load clears both collections and refills them from an unpacker through put.
 */
package org.msgpack.core;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.msgpack.value.Value;
import org.msgpack.value.impl.ImmutableBinaryValueImpl;
import org.msgpack.value.impl.ImmutableBooleanValueImpl;
import org.msgpack.value.impl.ImmutableDoubleValueImpl;
import org.msgpack.value.impl.ImmutableLongValueImpl;
import org.msgpack.value.impl.ImmutableNilValueImpl;
import org.msgpack.value.impl.ImmutableStringValueImpl;

public class MessageMap {
    /**
     * Public, so entries added here directly bypass keys and are left out by writeTo.
     */
    public Map<String, Value> data=new HashMap<String,Value>();
	private List<String> keys=new LinkedList<String>();
	
	public MessageMap(){
		
	}
	
	public int size(){
		return data.size();
	}
	public Value get(String name){
		return data.get(name);
	}
	
	public String getString(String name){
		String result=null;
		
		if ((name==null)||(name.length()==0))
			return null;

		Value v= data.get(name);
		if (v!=null){
			if (v.isStringValue())
				result=((ImmutableStringValueImpl)v).asString();
				
		}

		return result;
	}
	
	
	public boolean getBoolean(String name,boolean def){
		boolean result=def;
		if ((name==null)||(name.length()==0))
			return result;
		
		Value v= data.get(name);
		if (v!=null){
			if (v.isBooleanValue())
				result=((ImmutableBooleanValueImpl)v).getBoolean();
				
		}
		
		return result;
	}
	
	public int getInt(String name,int def){
		int result=def;
		if ((name==null)||(name.length()==0))
			return result;
		
		Value v= data.get(name);
		if (v!=null){
			// asInt throws when the stored integer lies outside int range, rather than returning
			// def.
			if (v.isIntegerValue())
			    result=v.asIntegerValue().asInt();
				
		}
		
		return result;
	}
	public float getFloat(String name,float def){
		float result=def;
		if ((name==null)||(name.length()==0))
			return result;
		
		Value v= data.get(name);
		if (v!=null){
			if (v.isFloatValue())
			    result=v.asFloatValue().toFloat();
				
		}
		
		return result;
	}
	public double getDouble(String name,double def){
		double result=def;
		if ((name==null)||(name.length()==0))
			return result;
		
		Value v= data.get(name);
		if (v!=null){
			// Only float values qualify, so an integer gives def: after put("x", 3),
			// getDouble("x", 0.0) yields 0.0.
			if (v.isFloatValue())
			    result=v.asFloatValue().toDouble();
				
		}
		
		return result;
	}
	
	
	// Returns true if the key is unusable; otherwise records a new key in insertion order.
	private boolean checkKey(String name){
		if ((name==null)||(name.length()==0))
			return true;
		if (!data.containsKey(name)){
			keys.add(name);
		}
		return false;
	}
	
	public void put(String name,Value v){
		if (v==null)
			return;
		// checkKey must run before data.put, since it uses containsKey to spot a new key; putting
		// an existing key again replaces its value but keeps its first position.
		if (checkKey(name))
			return;
		data.put(name, v);
	}
	public void put(String name,String v){
		
		if (checkKey(name))
			return;
		data.put(name, new ImmutableStringValueImpl(v));
	}
	
	public void put(String name,int v){
		if (checkKey(name))
			return;
		data.put(name, new ImmutableLongValueImpl(v));
	}
	
	public void put(String name,byte[] v){
		if (checkKey(name))
			return;
		data.put(name, new ImmutableBinaryValueImpl(v));
	}
	
	public void put(String name,double v){
		if (checkKey(name))
			return;
		data.put(name, new ImmutableDoubleValueImpl(v));
	}	
	
	public void put(String name,float v){
		if (checkKey(name))
			return;
		// Floats are widened and stored as double values; getFloat narrows them back.
		data.put(name, new ImmutableDoubleValueImpl(v));
	}	

	public void put(String name,boolean v){
		if (checkKey(name))
			return;
		if (v)
			data.put(name, ImmutableBooleanValueImpl.TRUE);
		else
			data.put(name, ImmutableBooleanValueImpl.FALSE);
	}
	
	public void put(String name){
		if (checkKey(name))
			return;
		data.put(name, ImmutableNilValueImpl.get());
	}


	public static boolean existsFile(String fname){
		boolean result=false;
		try{

			// Any exception, such as from a null name, is swallowed and reads as false.
			result=(new File(fname).exists());
		}catch(Exception e){

		}

		return result;

	}
	public void putFile(String name,String fn){
		 FileInputStream fis=null;
		 if (fn==null)
			 return;
		 
		 try{

			 // A missing file or an unusable key leaves the map unchanged.
			 if (existsFile(fn)){

				 if (!checkKey(name)){
					  fis=new FileInputStream (fn);

					 byte[] b = new byte[4096];
					 int rst = 0;
					 ByteArrayOutputStream bout = new ByteArrayOutputStream();
					 // Reads 4096-byte chunks into memory, repeating until a read reports end of
					 // file; the file ends up as one binary value.
					 do{
						 rst = fis.read(b);
						 if(rst > 0){
							 bout.write(b, 0, rst);						 
						 }
						 //未到文件末尾 说明还没读完
						 if(rst != -1){
							 continue;
						 }
						 break;
					 }while(true);	
					 
					 byte[] binData = bout.toByteArray();
					 data.put(name, new ImmutableBinaryValueImpl(binData));

				}
			}				
		}catch(IOException e){
			e.printStackTrace();
			// If the read failed before any value was stored, the key that checkKey added is
			// removed so writeTo won't list it.
			if (!data.containsKey(name))
				keys.remove(name);

		}
		// Closed on success and failure alike.
		if (fis!=null){
			
			try {
				
				fis.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
	}
	
	public void writeTo(MessagePacker pk) throws IOException {
		if (pk==null)
			return;
		
		 // The header counts keys, not data, so each listed key has to emit one entry.
		 pk.packMapHeader(keys.size());
		 if (keys.size()>0){
			 
			String k=null; 
			Value v=null;
			for (int pos=0,j=keys.size();pos<j;pos++){
				k=keys.get(pos);
				if ((k==null)||(k.length()==0)){
					continue;
				}
				pk.packString(k);
				v=data.get(k);
				// A key whose value was removed from data still gets nil, keeping the entry count
				// equal to the header.
				if (v==null){
					ImmutableNilValueImpl.get().writeTo(pk);		
				}
				else{
					v.writeTo(pk);		
				}
				
			}
		}
	}
	
	public void load(MessageUnpacker pk){
		if (pk==null)
			return;
		// Both collections are cleared first; an IOException midway leaves the entries read so
		// far.
		keys.clear();
		data.clear();
		try {
			
			int mapheader= pk.unpackMapHeader();
			if (mapheader==0)
				return;
			String k=null;
			Value v=null;
			for (int pos=0;pos<mapheader;pos++){
				k=pk.unpackString();
				v=pk.unpackValue();
				// Going through put drops empty keys and null values, and a repeated key keeps its
				// first position with its last value.
				put(k,v);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
}

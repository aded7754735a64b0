/*
 * Spring prototype-scoped controller for device entities, built on the inherited request, biz and
 * result fields. It syncs device clocks with progress reporting, enables or disables devices, and
 * checks alias and IP uniqueness. It also returns a field tree and passes request parameters to a
 * device-info check. Every action writes its response itself and returns null or nothing.
 */
package com.zk.bll.web;

import com.zk.bll.biz.IDevCmdBiz;
import com.zk.bll.biz.IDevOpBiz;
import com.zk.bll.biz.IDeviceBiz;
import com.zk.bll.entity.Device;
import com.zk.bll.util.BllCommonUtil;
import com.zk.bll.util.BllConstUtil;
import com.zk.common.aop.annotation.LogDB;
import com.zk.common.aop.annotation.LogDBItem;
import com.zk.common.util.DictionaryMemoryUtils;
import com.zk.common.util.ProcessUtil;
import com.zk.common.util.Validator;
import com.zk.common.web.ExportCrudAction;

import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.codehaus.jettison.json.JSONObject;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Controller;

@Controller
@Scope("prototype")
public class DeviceAction<T extends Device<?,?,?>,IBiz extends IDeviceBiz<T>> extends ExportCrudAction<T,IBiz> {
	
	protected IDevOpBiz<?> devOpBiz;
	protected IDevCmdBiz devCmdBiz;
	private Logger logger = Logger.getLogger(this.getClass());
	private DictionaryMemoryUtils dictionary = DictionaryMemoryUtils.getInstance();
	
	/**********************************************************************/
	/* 设备时钟同步 */
	/**********************************************************************/
	@LogDB(items=@LogDBItem(idsNameInReq="devIds",entityClass="{entityClass}",entityFields={"alias","sn"}))
	public String syncTime(){
		ProcessUtil processUtil = new ProcessUtil();
		try {
			//按条件查询
			String ids = request.getParameter("devIds");
			// devIds is a comma-separated id list that is turned into an Integer array for the IN
			// query.
			List<T> devList = this.biz.findIn("id",BllCommonUtil.strToIntegerArray(ids));
			
			if(devList!=null&&!devList.isEmpty()){
				// While commands are sent, progress fills from 0 to 50, and the replies then fill
				// it from 50 to 100.
				processUtil.beginProcess("${common_op_processing}...<br/>");
				StringBuffer cmdIdBuf = new StringBuffer("");
				Map<String,String> aliasBySnMap = new HashMap<String,String>();
				T dev = null;
				for(int i=0,len=devList.size();i<len;i++){
					dev = devList.get(i);
					// Replies carry only the serial number, so this map turns it back into a
					// display alias; if two devices share an sn, the last alias wins.
					aliasBySnMap.put(dev.getSn(), dev.getAlias());
					// Example with 4 devices: i=0 gives 12 and i=3 gives 50.
					int total = (int)(((i+1)*0.5/devList.size())*100);
					// Each command id is followed by a comma, and the trailing comma is cut off
					// before the ids are sent to getCmdRet.
					cmdIdBuf.append(devCmdBiz.setTime("acc",dev,new Date())).append(",");//同步设备时间
					processUtil.setProcess(
							   processUtil.new ProcessBean(100, total, dev.getAlias()+" : "+"${common_dev_cmdSendSucceed}"+"...<br/>"));
				}
				processUtil.setProcess(
						processUtil.new ProcessBean(10, 50, "${common_dev_syncTime}...<br/>"));
				//命令返回结果
				JSONObject retJson = this.devOpBiz.getCmdRet(cmdIdBuf.substring(0, cmdIdBuf.length()-1), devList.size()*BllConstUtil.DEV_SYNC_TIME_TIMEOUT);
				// j counts every command, answered or not, so skipped ones still advance the bar.
				// The results fill the second half, from 50 to 100: with 2 devices, j=1 gives 75 and
				// j=2 gives 100.
				int j = 1;
				String[] cmdIdArray = cmdIdBuf.toString().split(",");
				for(String cmdId:cmdIdArray){
					if(!cmdId.equals("")){
						// A command with no reply is skipped without a message.
						if(retJson.isNull(cmdId)){
							j++;
							continue;
						}
						int total = 50 + j*50/devList.size();
						JSONObject obj = retJson.getJSONObject(cmdId);
						
						String sn = obj.getString("sn");
						// A result of zero or more counts as success, and a negative code is
						// looked up in the commStatus dictionary.
						if(obj.getInt("result")>=0){
							processUtil.setProcess(
								   processUtil.new ProcessBean(100, total, aliasBySnMap.get(sn)+":"+"${common_dev_syncTimeSuccess}"+"...<br/>"));
						}else{
							Map<String, String> map = dictionary.getDictionarysMap().get("commStatus");
							String failedInfo = map.get(obj.getString("result"));
							// If the dictionary has no text for the code, the raw code is shown
							// instead.
							failedInfo = Validator.isNotNull(failedInfo)?failedInfo:obj.getString("result");
							processUtil.setProcess(
									   processUtil.new ProcessBean(100, total, aliasBySnMap.get(sn)+":"+"${common_dev_syncTimeFail}"+",${common_dev_errorCode}:"+failedInfo+"...<br/>"));
						}
						j++;
					}
				}
			}
			// This is still ok when no devices match; it is 400 only when an exception is thrown.
			retStr = "ok";
		} catch (Exception e) {
			retStr = "400";
			logger.error("exception", e);
		}finally{
				// This runs on both success and failure, so the progress display always gets its
				// completion message.
				processUtil.finishProcess("${common_dev_opComplish}");//operation Completes 操作完成
		}
		writerRetResult(retStr, msgStr);
         return null;
	}
	@LogDB(items=@LogDBItem(idsNameInReq="ids",entityClass="{entityClass}",entityFields={"alias","sn"}))
	public String enable(){
		// Each id is handled on its own, and retStr and msgStr are written back without being set
		// here.
		for (Integer id:idsArr) {
			biz.enableOrDisableDev(true,id);
		}
		writerRetResult(retStr,msgStr);
         return null;
	}
	
	@LogDB(items=@LogDBItem(idsNameInReq="ids",entityClass="{entityClass}",entityFields={"alias","sn"}))
	public String disable(){
		for (Integer id:idsArr) {
			biz.enableOrDisableDev(false,id);
		}
		writerRetResult(retStr,msgStr);
         return null;
	}
	
	/**********************************************************************/
	/* 异步检测 */
	/**********************************************************************/
	public String isExist(T entity){
		String tempAlias = entity.getAlias();
		if(StringUtils.isNotBlank(tempAlias)) {
			// Tabs are turned into spaces before the lookup, so an alias holding a tab is checked
			// as if it held a space.
			entity.setAlias(tempAlias.replace("\t"," "));
		}
		if( request.getParameter("alias") !=null){
			// When the submitted alias equals the entity alias, ignoring case, no lookup is done
			// and the inherited isExist is written unchanged.
			if(!entity.getAlias().toLowerCase().equals(request.getParameter("alias").toLowerCase())){
				// isExist is true when the name is free, because the biz answer is negated.
				isExist = !biz.isExist(entity);
			}
		}else{
			isExist = !biz.isExist(entity);
		}
		
		writerRetResult(isExist);
		return null;
	}
	
	public String isExistsIp(){
		String oldIp = request.getParameter("ip");
		String newIp = request.getParameter("newIp");
		String ip1 = request.getParameter("ip1");
		String ip2 = request.getParameter("ip2");
		String ip3 = request.getParameter("ip3");
		String ip4 = request.getParameter("ip4");
		// When newIp is absent, all four octet parameters must be present, because a null ip1
		// through ip4 would throw on isEmpty. Example: 10, 0, 0 and 5 give 10.0.0.5.
		if(newIp==null&&!ip1.isEmpty()&&!ip2.isEmpty()&&!ip3.isEmpty()&&!ip4.isEmpty()){
			newIp = new StringBuffer().append(ip1).append(".").append(ip2).append(".").append(ip3).append(".").append(ip4).toString();
		}
		// Keeping the device's current IP counts as available.
		if(oldIp!=null&&!oldIp.equals("")&&oldIp.equals(newIp)){
			    isExist = true;
		}else{
			T dev = null;
			if(Validator.isNotNull(newIp)){
				dev = biz.findUniqueBy("ipAddress", newIp);
			}
			// The result is also true when no IP could be formed, since no lookup runs then.
			isExist = (dev==null);
		}
		writerRetResult(isExist);
		return null;
	}
	
	  public String getFieldTreeJson()
	  {
	    try
	    {
	    	String filterField = this.request.getParameter("filterField");
	      // The tree starts from an empty root, and an error is only logged, leaving the response
	      // empty.
	      this.printWriter(this.biz.createFieldJsonTree("",filterField));
	    } catch (Exception e) {
	      this.logger.error("exception", e);
	    }
	    return null;
	  }
	  
	  public void checkDevInfo(){
		  Map<String,String> paramMap = new HashMap<String,String>();
		  Enumeration<String> pNames = this.request.getParameterNames();
		  while(pNames.hasMoreElements()){
			  String pName = pNames.nextElement();
			  // getParameter keeps only the first value of a parameter that appears more than
			  // once.
			  paramMap.put(pName, this.request.getParameter(pName));
		  }
		  this.biz.checkDevInfo(paramMap);
		  writerRetResult(retStr,msgStr);
	  }
}

/*
 * Common contract the search thread uses to swap backends chosen in preferences.
 */
package it.syvotra.services;

public interface SearchService {
	
	public String getServiceName();
	
	public String getServiceUrl();	
	
	public String getResult(String inputStr);

}

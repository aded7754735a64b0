/*
 * Spring configuration that builds the persistence and Redis beans from PropertiesUtil keys and
 * scans the access, person and shared business packages for components. The data source feeds the
 * Hibernate session factory, and Spring passes the SessionFactory it produces to the transaction
 * manager. The Jedis connection factory feeds the string Redis template. Class-based proxies let
 * beans that implement no interface still be transactional.
 */
package com.zk.acc;

import com.zk.common.util.PropertiesUtil;

import java.util.Properties;

import javax.sql.DataSource;

import org.hibernate.SessionFactory;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.data.redis.connection.RedisStandaloneConfiguration;
import org.springframework.data.redis.connection.jedis.JedisConnectionFactory;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.jdbc.datasource.DriverManagerDataSource;
import org.springframework.orm.hibernate5.HibernateTransactionManager;
import org.springframework.orm.hibernate5.LocalSessionFactoryBean;
import org.springframework.transaction.annotation.EnableTransactionManagement;

/**
 * The access-control module's wiring of the layer: database and Redis of the settings.
 */
@Configuration
@EnableTransactionManagement(proxyTargetClass = true)
@ComponentScan({ "com.zk.acc", "com.zk.pers", "com.zk.bll.biz.impl", "com.zk.bll.resources", "com.zk.bll.redis" })
public class AccConfig {

	@Bean
	public DataSource dataSource() {
		// DriverManagerDataSource opens a new JDBC connection for each request and keeps no pool.
		DriverManagerDataSource dataSource = new DriverManagerDataSource(PropertiesUtil.getValue("datasource.url"),
				PropertiesUtil.getValue("datasource.username"), PropertiesUtil.getValue("datasource.password"));
		dataSource.setDriverClassName(PropertiesUtil.getValue("datasource.driverClassName"));
		return dataSource;
	}

	@Bean
	public LocalSessionFactoryBean sessionFactory(DataSource dataSource) {
		LocalSessionFactoryBean sessionFactory = new LocalSessionFactoryBean();
		sessionFactory.setDataSource(dataSource);
		// Both mapping files are loaded as classpath resources.
		sessionFactory.setMappingResources("pers.hbm.xml", "acc.hbm.xml");
		Properties props = new Properties();
		props.setProperty("hibernate.dialect", PropertiesUtil.getValue("hibernate.dialect"));
		// With create, Hibernate drops and rebuilds the schema from the mappings each time the
		// factory starts, so stored rows do not survive a restart.
		props.setProperty("hibernate.hbm2ddl.auto", "create");
		sessionFactory.setHibernateProperties(props);
		return sessionFactory;
	}

	// Spring passes in the SessionFactory that the factory bean above builds, not the factory bean
	// itself.
	@Bean
	public HibernateTransactionManager transactionManager(SessionFactory sessionFactory) {
		return new HibernateTransactionManager(sessionFactory);
	}

	@Bean
	public JedisConnectionFactory jedisConnectionFactory() {
		// redis.port must be a decimal integer, or parseInt throws and the context fails to start.
		return new JedisConnectionFactory(new RedisStandaloneConfiguration(PropertiesUtil.getValue("redis.host"),
				Integer.parseInt(PropertiesUtil.getValue("redis.port"))));
	}

	@Bean
	public StringRedisTemplate stringRedisTemplate(JedisConnectionFactory jedisConnectionFactory) {
		return new StringRedisTemplate(jedisConnectionFactory);
	}
}
